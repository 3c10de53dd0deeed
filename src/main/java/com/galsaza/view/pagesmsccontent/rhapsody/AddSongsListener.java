/*
 * Receives an album's track list before the album is added to a playlist. Loaded tracks are
 * appended to album.tracks and then PlaylistsFragment.addAlbumToPlaylist runs; a load error shows
 * a toast instead.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class AddSongsListener implements ListCallback<Track> {
	final PlaylistsFragment owner;
	final Album album;
	final Playlist playlist;

	AddSongsListener(PlaylistsFragment owner, Album album, Playlist playlist) {
		this.owner = owner;
		this.album = album;
		this.playlist = playlist;
	}
	
	@Override
	public final void onError(Throwable error) {
		String message = owner.resources.getString(com.galsaza.MusicMecca.R.string.sourcemanage_tidal_016);
		WAApplication.instance.showToast(owner.getActivity(), message);
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, owner.resources.getString(com.galsaza.MusicMecca.R.string.ihr_adding));
	}
	
	@Override
	public final void onLoaded(List<Track> tracks) {
		// A null or empty result still reaches addAlbumToPlaylist, with album.tracks left as it
		// was.
		if ((tracks != null) && (tracks.size() != 0)) {
			album.tracks.addAll(tracks);
		}
		PlaylistsFragment.addAlbumToPlaylist(owner, album, playlist);
	}
}
