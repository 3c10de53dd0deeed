/*
 * Zeroes the controlled device's tick time once the request succeeds, keeping update time; nothing
 * happens on error or when the controller has no device.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class ResetTimeCallback implements ResultCallback {
    final PlayQueueController player;

    @Override
    public final void onSuccess(Map maps) {
        if (player.deviceInfo != null) {
            player.deviceInfo.playerStatus.updateTickTime(0L);
        }

    }

    @Override
    public final void onError(Throwable e) {}

    ResetTimeCallback(final PlayQueueController pc) {
        player = pc;
    }
}
