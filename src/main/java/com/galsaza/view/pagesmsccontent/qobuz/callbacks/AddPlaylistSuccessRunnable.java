/*
 * Runs on the screen's handler after a playlist add succeeds. It finishes the activity and shows
 * the callback's name as a toast.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.app.WAApplication;

final class AddPlaylistSuccessRunnable implements Runnable {
    final AddPlaylistCallback parent;

    AddPlaylistSuccessRunnable(AddPlaylistCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public final void run() {
        if (parent.screen.getActivity() != null) {
            // finish() comes before showToast here, the reverse of the order in the track and
            // collection success runnables.
            parent.screen.getActivity().finish();
            WAApplication.instance.showToast(parent.screen.getActivity(), parent.name);
        }
    }
}
