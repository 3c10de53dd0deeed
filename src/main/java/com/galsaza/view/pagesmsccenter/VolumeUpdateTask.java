/*
 * Runnable that updates the fragment's volume progress from a captured player status.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class VolumeUpdateTask implements Runnable {

    final DefaultPlayControlFragment fragment;
    final PlayerStatus deviceInfo;

    VolumeUpdateTask(DefaultPlayControlFragment fragment, PlayerStatus deviceInfo) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
        DefaultPlayControlFragment.updateVolumeProgress(this.fragment, this.deviceInfo);
    }
}
