/*
 * Runnable that updates the fragment's track text from a captured player status.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class UpdateInfoTask implements Runnable {

    final DefaultPlayControlFragment fragment;
    final PlayerStatus deviceInfo;

    UpdateInfoTask(DefaultPlayControlFragment fragment, PlayerStatus deviceInfo) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
        this.fragment.updateTrackText(this.deviceInfo);
    }
}
