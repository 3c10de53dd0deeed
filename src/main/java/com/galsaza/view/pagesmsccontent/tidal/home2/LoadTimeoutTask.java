/*
 * Posted 20 seconds after loadTracks turns on the please-wait message, it calls showMessageOnUi
 * with false so the message does not stay up when no answer arrives.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class LoadTimeoutTask implements Runnable {
    final TidalWhatsNewFragment fragment;

    LoadTimeoutTask(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
