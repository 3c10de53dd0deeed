/*
 * Handles the per-row more action of the adapter. The given tracks are converted to generic
 * AlbumInfo items and passed with the row position to showSongs. The option flags are then set:
 * save off, favorite and subscription state refreshed, artists and albums on. showOptions is
 * called with the list view last. A null or empty list does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TrackLoadCallback implements OnTracksMoreListener {
    final WhatsNewTracksFragment fragment;

    /*package*/ TrackLoadCallback(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTracksMore(int position, List<TidalMediaItem> tracks) {
        if (tracks != null && tracks.size() > 0) {
            int size = tracks.size();
            List<AlbumInfo> queue = new ArrayList<AlbumInfo>();
            
            for (int i = 0; i < size; i++) {
                TidalMediaItem en = tracks.get(i);
                queue.add(TidalMediaItem.toGenericItem(en));
            }
            
            fragment.showSongs(queue, position);
            fragment.setSaveEnabled(false);
            fragment.updateFavoriteOption();
            fragment.setSubscribed();
            fragment.setArtistsEnabled(true);
            fragment.setAlbumsEnabled(true);
            fragment.showOptions(fragment.listView);
        }
    }
}
