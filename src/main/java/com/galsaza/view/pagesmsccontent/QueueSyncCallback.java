/*
 * Receives the device's current queue and decides how to add the chosen song to it. onResult
 * replaces the fragment's songList with the returned tracks and searches them for the chosen song.
 * If the song is absent, it adds it with playFromRadio and reports through QueueAppendCallback. If
 * it is present, it calls setPlayRange with the song's position and continues in
 * QueueFallbackCallback. onFailure posts the failure toast to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.text.TextUtils;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueCallback;
import com.galsaza.service.QueueUtils;

import java.util.Iterator;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

final class QueueSyncCallback
        implements QueueCallback {

    final SongOptionsFragment fragment;
    final AlbumInfo item;

    QueueSyncCallback(final SongOptionsFragment fragment, final AlbumInfo item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onFailure(Throwable t) {
        this.fragment.handler.post(new QueueSyncFailedRunnable(this));
    }

    @Override
    public final void onResult(QueueContextItem listing) {
        if (this.fragment.songList != null) {
            this.fragment.songList.clear();
        }

        for (int x = 0; x < listing.tracks.size(); x++) {
            AlbumInfo item = listing.tracks.get(x);
            // Tracks with both creator and artist empty get the same placeholder text in both
            // fields, so the match below treats them as unknown rather than empty.
            if (TextUtils.isEmpty(item.creator) && TextUtils.isEmpty(item.artist)) {
                item.creator = "<unknown>";
                item.artist = "<unknown>";
            }

            this.fragment.songList.add(item);
        }

        if (this.fragment.songList == null) {
            return;
        }

        boolean hasSong = false;
        // Positions count from 1. If the chosen song is the third track, the loop breaks with
        // position 3 and setPlayRange receives 3 and 3.
        int position = 1;
        Iterator<AlbumInfo> iterator = this.fragment.songList.iterator();
        while (iterator.hasNext()) {
            AlbumInfo item = iterator.next();
            // A track matches when its title and album are equal to the chosen song's and either
            // its artist or its creator is also equal.
            if (item.title.equals(this.item.title) && item.album.equals(this.item.album)) {
                if ((item.artist.equals(this.item.artist)) || (item.creator.equals(this.item.creator))) {
                    hasSong = true;
                    break;
                }
            }
            position++;
        }

        if (!hasSong) {
            // Target source describing the current play queue
            SourceItemBase item = new SourceItemBase();
            item.name = "CurrentQueue";
            item.source = "";
            item.searchUrl = "";
            item.radio = false;
            item.quality = "2";
            QueueUtils.playFromRadio(item, this.item, new QueueAppendCallback(this));
        } else {
            QueueUtils.setPlayRange(position, position, new QueueFallbackCallback(this));
        }
    }
}
