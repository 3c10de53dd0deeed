package com.galsaza.service;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.callback.ResultCallback;

import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.e.MediaResource;

/**
 * The queue the preset replaces is deleted; the preset's own queue is now backed up (the source
 * no longer names a queue to delete).
 */
final class BackupQueueCallback implements ResultCallback {
    final PlayQueueController player;
    final MediaResource source;
    final List<AlbumInfo> albums;
    final List<org.teleal.cling.support.c.a.c.PresetKey> items;
    final ResultCallback callback;

    BackupQueueCallback(PlayQueueController player, MediaResource source, List<AlbumInfo> albums,
                        List<org.teleal.cling.support.c.a.c.PresetKey> items, ResultCallback callback) {
        this.player = player;
        this.source = source;
        this.albums = albums;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Map map) {
        source.setReplacedQueue("");
        player.savePresetWithTracks(source, albums, items, callback);
    }

    @Override
    public final void onError(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
