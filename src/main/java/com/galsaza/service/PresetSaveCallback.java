package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

/**
 * Once the queue is created, appends its context and plays it from the first track; the caller
 * hears of the created queue or of the failure.
 */
final class PresetSaveCallback implements ResultCallback {
    final PlayQueueController player;
    final String queueName;
    final String context;
    final ResultCallback callback;

    PresetSaveCallback(PlayQueueController player, String queueName, String context, ResultCallback callback) {
        this.player = player;
        this.queueName = queueName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Map map) {
        player.appendTracksInQueue(context);
        player.playQueueWithIndex(queueName, 1);
        if (callback != null) {
            callback.onSuccess(map);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
