package com.galsaza.view.pagesmsccontent.listpage;

import com.galsaza.adapter.SongMenuListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Switches the fragment to the chosen item's song list and resets paging. index must be valid for
 * songs.
 */
final class ItemSelectionCallback implements SongMenuListener {

    final SingerSongsFragment fragment;

    ItemSelectionCallback(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSongMenu(final int index, final List<AlbumInfo> songs) {
        this.fragment.setSongList(songs, index);
        this.fragment.setLoading(false);
        this.fragment.resetPaging();
        this.fragment.setHeaderVisible(false);
        // Album info shows only for a non-null album name that is not all whitespace.
        if (songs.get(index).album != null && songs.get(index).album.trim().length() != 0) {
            this.fragment.setAlbumInfoVisible(true);
        } else {
            this.fragment.setAlbumInfoVisible(false);
        }
        this.fragment.applyRefreshMode(this.fragment.listView);
    }
}
