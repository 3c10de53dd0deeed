/*
 * Posted with a delay by TidalUniverseFragment, it hides the application's progress message for
 * the fragment's activity by calling showMessageOnUi with false and null.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {

    HideLoadingRunnable(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    final TidalUniverseFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
