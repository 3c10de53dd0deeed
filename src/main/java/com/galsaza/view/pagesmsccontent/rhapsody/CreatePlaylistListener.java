/*
 * Adds a newly created playlist to PlaylistsFragment's list right away, then asks the service for
 * the full playlist list, which PlaylistsListener uses to replace the local one.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.action.rhapsody.ItemCallback;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.model.rhapsody.Playlist;

import java.util.ArrayList;
import java.util.Collections;

final class CreatePlaylistListener implements ItemCallback {
	final PlaylistsFragment owner;

	CreatePlaylistListener(PlaylistsFragment owner) {
		this.owner = owner;
	}
	
	/**
	 * A failed creation is ignored: nothing is shown and the list is unchanged.
	 */
	@Override
	public final void onError() {}
	
	@Override
	public final void onLoaded(Object result) {
		Playlist playlist = (Playlist)result;
		if (playlist != null) {
			if (owner.playlists == null) {
				owner.playlists = new ArrayList<>();
			}
			owner.playlists.add(playlist);
			// labelSections returns the list that is then sorted by section and pushed to the
			// adapter and then the index bar.
			owner.playlists = PlaylistsFragment.labelSections(owner.playlists);
			Collections.sort(owner.playlists, owner.playlistComparator);
			owner.playlistAdapter.setPlaylists(owner.playlists);
			owner.updateIndexBar(owner.playlists);
			Log.i("RHAPSODY", "createPlaylistListener size:" + owner.playlists.size());
			// This callback is shared with ReloadPlaylistsTask; it is created once, then reused.
			if (owner.refreshCallback == null) {
				owner.refreshCallback = new PlaylistsListener(owner);
			}
			MusicServiceApi.getPlaylists(owner.sourceName, owner.refreshCallback, false);
		}
	}
}
