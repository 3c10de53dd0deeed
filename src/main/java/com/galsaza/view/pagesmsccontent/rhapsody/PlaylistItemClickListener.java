/*
 * Handles taps on a PlaylistsFragment's playlist list according to the fragment's mode. Mode 0
 * opens the tapped playlist in an editable RhapsodyPlaylistFragment that reports back to the
 * owner. Mode 1 adds the pending track to it. Mode 2 starts adding the pending album by first
 * fetching the playlist's tracks.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Playlist;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
  final PlaylistsFragment owner;

  PlaylistItemClickListener(PlaylistsFragment playlistsFragment) {
    this.owner = playlistsFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // The position goes to getItem with no header offset. The playlist is logged before any mode
    // check.
    Playlist playlist = (Playlist) this.owner.playlistAdapter.getItem(i);
    Log.i("RHAPSODY", "FragRhapsodyMyPlaylists playlistId:" + playlist.id + "   " + playlist.title);
    if (this.owner.mode == 0) {
      RhapsodyPlaylistFragment rhapsodyPlaylistFragment = new RhapsodyPlaylistFragment();
      rhapsodyPlaylistFragment.setPlaylist(playlist);
      rhapsodyPlaylistFragment.setEditable();
      rhapsodyPlaylistFragment.setPlaylistListener(this.owner);
      RhapsodyContentFragment.pushFragment(this.owner.getActivity(), rhapsodyPlaylistFragment);
    } else if (this.owner.mode == 1) {
      // In mode 1 a tap does nothing unless a track is pending.
      if (this.owner.pendingTrack != null) {
        PlaylistsFragment.addTrackToPlaylist(this.owner, this.owner.pendingTrack, playlist);
      }
    } else if (this.owner.mode == 2 && this.owner.pendingAlbum != null && this.owner.pendingAlbum.tracks != null && this.owner.pendingAlbum.tracks.size() != 0) {
      PlaylistsFragment.loadPlaylistForAlbum(this.owner, this.owner.pendingAlbum, playlist);
    }
  }
}
