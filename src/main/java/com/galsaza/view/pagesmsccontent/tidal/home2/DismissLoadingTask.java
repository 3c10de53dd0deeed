/*
 * Posted three seconds after a tapped track starts playing, it calls showMessageOnUi with false
 * for the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class DismissLoadingTask implements Runnable {
    final TidalWhatsNewFragment fragment;

    DismissLoadingTask(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
