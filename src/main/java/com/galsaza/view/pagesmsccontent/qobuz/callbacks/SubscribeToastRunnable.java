/*
 * Runs on the detail fragment's uiHandler and shows the subscription confirmation toast.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class SubscribeToastRunnable implements Runnable {
    final SubscribeCallback parent;

    SubscribeToastRunnable(SubscribeCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public final void run() {
        // For a playlist titled Jazz, the text is "Jazz", one space, then the has_been_subscribe
        // string.
        WAApplication.instance.showToast(parent.fragment.getActivity(), parent.fragment.playlist.title + " " + parent.fragment.resources.getString(R.string.has_been_subscribe));
    }
}
