/*
 * Receives the device queue from queryQueueReplace and decides how to add the chosen album. It
 * refills the fragment's albumList from the queue tracks and searches that list for the album. On
 * a match it narrows the play range to that track and continues in AppendRetryCallback; otherwise
 * it calls playFromRadio and ends in AppendResultCallback. A failed query posts
 * AppendErrorRunnable to handler42.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueCallback;
import com.galsaza.service.QueueUtils;

final class AppendSongCallback implements QueueCallback {

    final BaseChartsFragment fragment;
    final AlbumInfo album;

    AppendSongCallback(BaseChartsFragment fragment, AlbumInfo album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onResult(QueueContextItem p) {
        boolean hasSameAlbum = false;
        // Queue positions are counted from 1, so if the third entry matches, index stops at 3.
        int index = 1;
        if (fragment.albumList != null) {
            fragment.albumList.clear();
        }

        for (int i = 0; i < p.tracks.size(); i++) {
            AlbumInfo album = p.tracks.get(i);
            fragment.albumList.add(album);
        }

        if (fragment.albumList != null && fragment.albumList.size() > 0) {
            // find the 1-based queue position of the album, if it is already queued
            for (Object ref : fragment.albumList) {
                AlbumInfo album = (AlbumInfo) ref;
                // A match needs equal title and equal artist, plus either an equal album name or
                // an equal playUri.
                hasSameAlbum = album.title.equals(this.album.title) && album.artist.equals(this.album.artist) && (album.album.equals(this.album.album) || album.playUri.equals(this.album.playUri));
                if (hasSameAlbum) {
                    break;
                }
                index++;
            }

            if (hasSameAlbum) {
                // Start and end are the same, so the range covers only the matched track.
                QueueUtils.setPlayRange(index, index, new AppendRetryCallback(this));
            } else {
                QueueUtils.playFromRadio(fragment.request, this.album, new AppendResultCallback(this));
            }
        } else {
            // An empty queue goes straight to playFromRadio.
            QueueUtils.playFromRadio(fragment.request, this.album, new AppendResultCallback(this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        (fragment).handler42.post(new AppendErrorRunnable(this));
    }
}
