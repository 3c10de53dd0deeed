package com.galsaza.view.pagesmsccontent.favorite;

import com.galsaza.adapter.ItemMenuListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Handles an item menu tap for the song at which. The artist and album rows are disabled for Ximalaya
 * sources.
 */
final class SongsLoadedListener implements ItemMenuListener {
    final FavoriteFragment fragment;

    SongsLoadedListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemMenu(int which, List<AlbumInfo> songs) {
        fragment.showSongs(songs, which);
        fragment.setSaveEnabled(true);
        fragment.updateFavoriteOption();

        // which must be a valid index into songs. The source check is a substring match.
        if (songs.get(which).sourceType.contains("Ximalaya")) {
            fragment.setArtistsEnabled(false);
            fragment.setAlbumsEnabled(false);
        } else {
            fragment.setArtistsEnabled(true);
            fragment.setAlbumsEnabled(true);
        }

        fragment.showOptions(fragment.listView);
    }
}
