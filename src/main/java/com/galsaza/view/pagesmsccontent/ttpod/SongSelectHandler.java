/*
 * Opens the options menu for a song row. It passes the list and index to showSongs, calls
 * disableOptions(8), updates the favorite option, enables the album and artist entries and shows
 * the options anchored to the list view.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.adapter.SongMenuListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class SongSelectHandler implements SongMenuListener {
    final TtpodChannelFragment fragment;

    SongSelectHandler(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSongMenu(int index, List<AlbumInfo> songs) {
        fragment.showSongs(songs, index);
        fragment.disableOptions(8);
        fragment.updateFavoriteOption();
        fragment.setAlbumsEnabled(true);
        fragment.setArtistsEnabled(true);
        fragment.showOptions(fragment.listView);
    }
}
