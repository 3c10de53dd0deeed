/*
 * Runnable that updates the fragment's play and pause buttons from the play state of a captured
 * PlayerStatus.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class ElapsedUpdateTask implements Runnable {

    final DefaultPlayControlFragment fragment;
    final PlayerStatus deviceInfo;

    ElapsedUpdateTask(DefaultPlayControlFragment fragment, PlayerStatus deviceInfo) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
        // deviceInfo must be non-null here, because getPlayStatus is called on it without a check.
        this.fragment.updatePlayButtons(this.deviceInfo.getPlayStatus());
    }
}
