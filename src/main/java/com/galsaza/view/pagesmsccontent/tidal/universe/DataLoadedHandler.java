/*
 * Passes a more-click on a track row to the fragment's options panel. The whole list is converted,
 * and the tapped position is marked.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles "more" on a track row: converts the tracks to their generic form, shows them and sets
 * the option flags.
 */
final class DataLoadedHandler implements OnTrackMoreListener {

    final TidalUniverseFragment fragment;

    DataLoadedHandler(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTrackMore(int position, List<TidalMediaItem> list) {
        // A null or empty list returns before any option state is changed.
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        List<AlbumInfo> songs = new ArrayList<AlbumInfo>();
        for (int i = 0; i < size; i++) {
            songs.add(TidalMediaItem.toGenericItem(list.get(i)));
        }
        // Save is turned off and the artist and album actions are turned on for these tracks. The
        // favorite, subscription and append states are then refreshed before the panel is shown
        // over tracksList.
        fragment.showSongs(songs, position);
        fragment.setSaveEnabled(false);
        fragment.updateFavoriteOption();
        fragment.setSubscribed();
        fragment.setArtistsEnabled(true);
        fragment.setAlbumsEnabled(true);
        fragment.updateAppendOption();
        fragment.showOptions(fragment.tracksList);
    }
}
