/*
 * Runnable that waits until the bottom panel expand lock is cleared and then updates the track
 * text from a captured status.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class TrackWaitTask implements Runnable {

    final DefaultPlayControlFragment fragment;
    final PlayerStatus deviceInfo;

    TrackWaitTask(DefaultPlayControlFragment fragment, PlayerStatus deviceInfo) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
        // The flag is checked every 600 ms and this call blocks until it clears, so the task must
        // not run on the UI thread.
        while (BottomPlayFragment.isPanelExpandLocked) {
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps waiting.
                e.printStackTrace();
            }
        }
        // The text is updated only if a device is still active after the wait.
        if (WAApplication.instance.activeDevice != null) {
            this.fragment.updateTrackText(this.deviceInfo);
        }
    }
}
