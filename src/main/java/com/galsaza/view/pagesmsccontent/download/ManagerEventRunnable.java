/*
 * Applies one media-manager event to the album list on the handler's thread. Item removals are
 * posted on to RemoveItemRunnable. An added track for this album is appended and the adapter
 * refreshed. An album removal goes to PopBackRunnable, which leaves the screen only for this
 * album.
 */
package com.galsaza.view.pagesmsccontent.download;

import java.util.ArrayList;

import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraItem;
import com.galsaza.utils.track.TrackInfo;
import com.galsaza.utils.track.TrackType;

final class ManagerEventRunnable implements Runnable {

    private final DownloadDetailFragment fragment;
    private final TrackInfo event;

    ManagerEventRunnable(DownloadDetailFragment f, TrackInfo event) {
        fragment = f;
        this.event = event;
    }

    @Override
    public final void run() {

        if (event.type == TrackType.ITEM_REMOVED) {
            fragment.handler.post(new RemoveItemRunnable(fragment, event));
        } else if (event.type == TrackType.ITEM_ADDED) {
            // Events for other albums are ignored; the event title is compared with the trimmed
            // album name.
            if (!fragment.albumName.trim().equals(event.title)) {
                return;
            }
            if (fragment.items == null) {
                fragment.items = new ArrayList<>();
            }
            ExtraItem item = new ExtraItem();
            // With no album field nothing is appended, but the adapter is still refreshed.
            if (event.album != null) {
                // Add to current list
                AlbumInfo info = item;
                info.album = event.title;
                info.playUri = event.album;
                info.artist = event.artist;
                info.title = event.coverUrl;
                info.albumArtUri = event.url;
                item.position = event.index;
                fragment.items.add(item);
            }
            AlbumDetailAdapter adapter = fragment.getAlbumAdapter();
            if (adapter != null) {
                adapter.setSongs(fragment.items);
                adapter.notifyDataSetChanged();
            }
        } else if (event.type == TrackType.ALBUM_REMOVED) {
            if (fragment.handler != null) {
                fragment.handler.post(new PopBackRunnable(fragment, event));
            }
        }
    }
}
