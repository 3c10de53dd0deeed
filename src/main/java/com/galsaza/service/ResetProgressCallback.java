/*
 * On success, resets only the tick time of the controlled device's player status to 0, leaving
 * update time alone; a null device or an error changes nothing.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class ResetProgressCallback implements ResultCallback {
    final PlayQueueController player;

    @Override
    public final void onSuccess(Map values) {
        if (player.deviceInfo != null) {
            player.deviceInfo.playerStatus.updateTickTime(0L);
        }
    }

    @Override
    public final void onError(Throwable e) {}

    ResetProgressCallback(final PlayQueueController pc) {
        player = pc;
    }
}
