/*
 * Adapter "more" callback for GenreTracksFragment: converts the given TidalMediaItem list into
 * AlbumInfo entries and hands them, with the position, to showSongs. It then clears the empty
 * state, refreshes the favorite option, stops loading, enables the artist and album options and
 * shows the options over the list view.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class DataLoadedListener implements OnTracksMoreListener {

    final GenreTracksFragment fragment;

    @Override
    public final void onTracksMore(int position, List<TidalMediaItem> genresList) {

        // A null or empty list does nothing at all, so no options are shown.
        if (genresList != null && genresList.size() > 0) {
            int size = genresList.size();
            List<AlbumInfo> infos = new ArrayList<AlbumInfo>();

            for (int i = 0; i < size; i++) {
                infos.add(TidalMediaItem.toGenericItem(genresList.get(i)));
            }

            //Show result
            fragment.showSongs(infos, position);
            //Hide Empty
            fragment.setEmptyState(false);

            fragment.updateFavoriteOption();
            fragment.stopLoading();
            fragment.setArtistsEnabled(true);
            fragment.setAlbumsEnabled(true);

            fragment.showOptions(fragment.listView);
        }
    }

    DataLoadedListener(GenreTracksFragment fragment) {
        this.fragment = fragment;
    }
}
