/*
 * Runnable that hands the captured PlayerStatus to the fragment's updateSongInfo, refreshing the
 * song details from it when a handler runs it.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class FavoriteUpdateTask implements Runnable {

    final CreativePlayControlFragment fragment;
    final PlayerStatus device;

    FavoriteUpdateTask(CreativePlayControlFragment fragment, final PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        fragment.updateSongInfo(device);
    }
}
