/*
 * Requests the playlist list again with the true flag. The request goes through the
 * PlaylistsListener shared with CreatePlaylistListener, which is created on first use.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.MusicServiceApi;

final class ReloadPlaylistsTask implements Runnable {
	final PlaylistsFragment owner;

	ReloadPlaylistsTask(PlaylistsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		if (owner.refreshCallback == null) {
			owner.refreshCallback = new PlaylistsListener(owner);
		}
		MusicServiceApi.getPlaylists(owner.sourceName, owner.refreshCallback, true);
	}
}
