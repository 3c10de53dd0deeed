/*
 * Runnable that passes the captured PlayerStatus to the fragment's updateVolume, so the volume
 * display is refreshed from that status when a handler runs it.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class FavoriteLoadTask implements Runnable {

    final CreativePlayControlFragment fragment;
    final PlayerStatus device;

    FavoriteLoadTask(CreativePlayControlFragment fragment, final PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        fragment.updateVolume(device);
    }
}
