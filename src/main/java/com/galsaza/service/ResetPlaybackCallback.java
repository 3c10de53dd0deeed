/*
 * On success, sets the controlled device's update time and tick time to 0; PlaybackProgressTask
 * then stops advancing, since tick is no longer below update. Errors are ignored.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class ResetPlaybackCallback implements ResultCallback {
    final PlayQueueController player;


    @Override
    public final void onSuccess(Map values) {
        if (player.deviceInfo != null) {
            player.deviceInfo.playerStatus.setUpdateTime(0L);
            player.deviceInfo.playerStatus.updateTickTime(0L);
        }
    }

    @Override
    public final void onError(Throwable e) {}

    ResetPlaybackCallback(final PlayQueueController pc) {
        player = pc;
    }
}
