/*
 * Timer task that advances the controlled device's tick time by one per run while it is PLAYING.
 * It runs only when the controller isn't stopped, WAApplication.retryCount is 1, the device uuid
 * equals WAApplication.instance.appName and the app is in the foreground.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;

import java.util.TimerTask;

final class PlaybackProgressTask extends TimerTask {

    final PlayQueueController player;

    @Override
    public final void run() {
        PlayerStatus status;
        long tickTime;
        if (!(player.stopped || WAApplication.retryCount != 1 || !player.deviceInfo
                                                                     .uuid.equals(WAApplication.instance.appName)
                || !WAApplication.instance.isAppRunningForeground())
                && (tickTime = (status = player.deviceInfo.playerStatus).getTickTime()) < status.getUpdateTime()
                && status.getPlayStatus().equals("PLAYING")) {
            // Tick time must still be below update time, e.g. tick 41 with update 180 becomes 42.
            status.updateTickTimeGuarded(tickTime + 1L);
        }
    }

    PlaybackProgressTask(final PlayQueueController pc) {
        player = pc;
    }
}
