package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.e.MediaResource;

/**
 * The queue the preset replaces is deleted; the preset is now saved the way its source needs (the
 * source no longer names a queue to delete).
 */
final class ProviderRouteCallback implements ResultCallback {
    final PlayQueueController player;
    final MediaResource source;
    final List<org.teleal.cling.support.c.a.c.PresetKey> items;
    final int max;
    final ResultCallback callback;

    ProviderRouteCallback(PlayQueueController player, MediaResource source, List<org.teleal.cling.support.c.a.c.PresetKey> items,
                          int max, ResultCallback callback) {
        this.player = player;
        this.source = source;
        this.items = items;
        this.max = max;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Map map) {
        source.setReplacedQueue("");
        player.savePreset(source, items, max, callback);
    }

    @Override
    public final void onError(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
