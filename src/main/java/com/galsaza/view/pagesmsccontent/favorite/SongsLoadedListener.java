package com.galsaza.view.pagesmsccontent.favorite;

import com.galsaza.adapter.ItemMenuListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Handles an item menu tap for the song at which. Play and queue actions are disabled for Ximalaya
 * sources.
 */
final class SongsLoadedListener implements ItemMenuListener {
    final FavoriteFragment fragment;

    SongsLoadedListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemMenu(int which, List<AlbumInfo> songs) {
        fragment.setPlayList(songs, which);
        fragment.setHeaderShown(true);
        fragment.refreshPlayState();

        // which must be a valid index into songs. The source check is a substring match.
        if (songs.get(which).sourceType.contains("Ximalaya")) {
            fragment.setPlayEnabled(false);
            fragment.setQueueEnabled(false);
        } else {
            fragment.setPlayEnabled(true);
            fragment.setQueueEnabled(true);
        }

        fragment.bindList(fragment.listView);
    }
}
