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
        fragment.setMenuSongs(songs, index);
        fragment.setDeleteOptionVisible(false);
        fragment.prepareMenu();
        fragment.setAlbumOptionVisible(true);
        fragment.setArtistOptionVisible(true);
        fragment.showMenu(fragment.listView);
    }
}
