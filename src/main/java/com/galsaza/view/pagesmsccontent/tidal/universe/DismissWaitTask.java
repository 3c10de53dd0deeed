/*
 * Posted by loadTracks to run 20 seconds after the wait message appears; it calls showMessageOnUi
 * with false and no text to end that wait if no result callback has already done so.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.app.WAApplication;

final class DismissWaitTask implements Runnable {
    final WhatsNewTracksFragment fragment;

    /*package*/ DismissWaitTask(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
