/*
 * Runnable that hides the home fragment's on-screen wait message by calling showMessageOnUi with
 * false and no text.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable {
    final TidalHomeFragment fragment;

    DismissLoadingRunnable(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

    }
}
