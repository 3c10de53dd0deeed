/*
 * Runnable that requests the featured detail list from TidalApi and delivers the answer to the
 * home fragment's detailCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.action.tidal.TidalApi;

final class ReleaseDrawableRunnable implements Runnable {
    final TidalHomeFragment fragment;

    ReleaseDrawableRunnable(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        TidalApi.getFeatured(this.fragment.detailCallback);
    }
}
