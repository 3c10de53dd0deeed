/*
 * Posted task that dismisses the on-screen loading message for the activity of a
 * TidalAlbumsFragment.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable {
    DismissLoadingRunnable(TidalAlbumsFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(childFragment.getActivity(), false, null);

    }

    final TidalAlbumsFragment childFragment;
}
