/*
 * Handles a row's more button. It converts the given tracks to generic AlbumInfo items and opens
 * the fragment's options panel for the track at index, with save turned off and the artist and
 * album entries turned on.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TrackLoadListener implements OnTracksMoreListener {
    final TidalTrackListFragment fragment;

    TrackLoadListener(TidalTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTracksMore(int index, List<TidalMediaItem> items) {
        // A null or empty list opens nothing.
        if (items != null && items.size() > 0) {
            int size = items.size();
            List<AlbumInfo> uniTracks = new ArrayList<AlbumInfo>();
            for (int i = 0; i < size; ++i) {
                TidalMediaItem t = items.get(i);
                AlbumInfo ai = TidalMediaItem.toGenericItem(t);
                uniTracks.add(ai);
            }
            fragment.showSongs(uniTracks, index);
            fragment.setSaveEnabled(false);
            fragment.updateFavoriteOption();
            fragment.setSubscribed();
            fragment.setArtistsEnabled(true);
            fragment.setAlbumsEnabled(true);
            fragment.showOptions(fragment.listView);
        }
    }
}
