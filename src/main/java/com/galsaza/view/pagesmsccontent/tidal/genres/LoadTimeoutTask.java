/*
 * Runnable that TidalHomeFragment posts with a delay to hide the wait message on the fragment's
 * activity, whether or not loading has finished.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class LoadTimeoutTask implements Runnable {
    final TidalHomeFragment fragment;

    LoadTimeoutTask(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
