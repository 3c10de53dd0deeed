package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * The preset's queue is stored on the device; the key list with the new preset is written next,
 * and its outcome goes to the caller.
 */
final class ListReplaceLoggingCallback implements ResultCallback {
    final PlayQueueController player;
    final List<org.teleal.cling.support.c.a.c.PresetKey> items;
    final ResultCallback callback;

    ListReplaceLoggingCallback(PlayQueueController player, List<org.teleal.cling.support.c.a.c.PresetKey> items, ResultCallback callback) {
        this.player = player;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Map map) {
        player.setKeyMapping(items, callback);
    }

    @Override
    public final void onError(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
