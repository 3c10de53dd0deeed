/*
 * Receives a tab's list of media items from the track adapter's more-listener and converts each
 * one to AlbumInfo. It hands the result to the fragment's showSongs, then calls its option setters
 * in a fixed order before showOptions, which is anchored on the track list.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TidalGenreLoadCallback implements OnTrackMoreListener
{
    final TidalHomeFragment fragment;
    
    TidalGenreLoadCallback(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onTrackMore(final int selectedTab, final List<TidalMediaItem> list) {
        // A null or empty list does nothing, so no options are shown for it.
        if (list != null && list.size() > 0) {
            final int size = list.size();
            // Items are converted one by one in order, so index i in items corresponds to index i
            // in list. For example, a three-item list yields three AlbumInfo entries.
            final ArrayList<AlbumInfo> items = new ArrayList<AlbumInfo>();
            for (int i = 0; i < size; ++i) {
                items.add(TidalMediaItem.toGenericItem(list.get(i)));
            }
            this.fragment.showSongs(items, selectedTab);
            this.fragment.setSaveEnabled(false);
            this.fragment.updateFavoriteOption();
            this.fragment.setSubscribed();
            this.fragment.setArtistsEnabled(true);
            this.fragment.setAlbumsEnabled(true);
            this.fragment.updateAppendOption();
            this.fragment.showOptions(this.fragment.tracksList);
        }
    }
}
