package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.action.tidal.TidalApi;

/**
 * Requests the rising categories again. The result goes to the fragment's playlistCallback.
 */
final class ClearTintTask implements Runnable {

    final TidalUniverseFragment fragment;

    ClearTintTask(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TidalApi.getRising(fragment.playlistCallback);
    }
}
