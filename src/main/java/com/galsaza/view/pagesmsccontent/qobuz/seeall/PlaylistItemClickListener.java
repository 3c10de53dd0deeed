/*
 * Opens the playlist detail screen for the tapped row of the playlists list, replacing the current
 * screen.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.OnPlaylistClickListener;
import com.galsaza.model.data.search.Playlist;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.callbacks.QobuzPlaylistDetailFragment;

final class PlaylistItemClickListener implements OnPlaylistClickListener {
    final SeeAllPlaylistFragment owner;

    PlaylistItemClickListener(SeeAllPlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        QobuzPlaylistDetailFragment fragPlaylist = new QobuzPlaylistDetailFragment();
        new Playlist();
        // The entry at position is cast to Playlist, which holds for entries filled from
        // PlaylistList.playlists. It is converted with toPlaylistInfo and passed on with the flag
        // true; position must be a valid index into playlists.
        fragPlaylist.setPlaylist(Playlist.toPlaylistInfo((Playlist) owner.playlists.get(position)), true);
        BaseChartsFragment.replaceFragment(owner.getActivity(), fragPlaylist);
    }
}
