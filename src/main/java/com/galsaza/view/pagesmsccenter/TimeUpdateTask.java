/*
 * Runnable that redraws the fragment's seek bar from a captured player status.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class TimeUpdateTask implements Runnable {

    final DefaultPlayControlFragment fragment;
    final PlayerStatus deviceInfo;

    TimeUpdateTask(DefaultPlayControlFragment fragment, PlayerStatus deviceInfo) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
        this.fragment.updateSeekBar(this.deviceInfo);
    }
}
