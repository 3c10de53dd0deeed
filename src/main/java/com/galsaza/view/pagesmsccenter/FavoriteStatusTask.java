/*
 * Runnable that reads the play state from the captured PlayerStatus when it runs, not when it is
 * built, and passes it to the fragment's updatePlayButton.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class FavoriteStatusTask implements Runnable {

    final CreativePlayControlFragment fragment;
    final PlayerStatus device;

    FavoriteStatusTask(CreativePlayControlFragment fragment, final PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        fragment.updatePlayButton(device.getPlayStatus());
    }
}
