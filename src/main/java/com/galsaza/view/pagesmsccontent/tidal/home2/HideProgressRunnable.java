/*
 * Runnable that hides the home fragment's wait message, using the same showMessageOnUi call with
 * false and no text as the other runnables.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class HideProgressRunnable implements Runnable {
    final TidalHomeFragment fragment;

    HideProgressRunnable(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
