package com.galsaza.view.pagesmsccontent.listpage;

import com.galsaza.adapter.SongMenuListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Opens the song options popup for the chosen item: no remove row, no artist row (the page is the
 * singer's own), the album row only for a song with an album. index must be valid for songs.
 */
final class ItemSelectionCallback implements SongMenuListener {

    final SingerSongsFragment fragment;

    ItemSelectionCallback(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSongMenu(final int index, final List<AlbumInfo> songs) {
        this.fragment.showSongs(songs, index);
        this.fragment.disableOptions(8);
        this.fragment.updateFavoriteOption();
        this.fragment.setArtistsEnabled(false);
        // The album row shows only for a non-null album name that is not all whitespace.
        if (songs.get(index).album != null && songs.get(index).album.trim().length() != 0) {
            this.fragment.setAlbumsEnabled(true);
        } else {
            this.fragment.setAlbumsEnabled(false);
        }
        this.fragment.showOptions(this.fragment.listView);
    }
}
