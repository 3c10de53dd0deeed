/*
 * Listener for a playlist update request that keeps the name and the public and collaborative
 * flags sent with it; on success it posts PlaylistNameUpdater to the fragment's uiHandler so the
 * header shows them, while an error, or a missing uiHandler, changes nothing.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import java.util.List;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

final class PlaylistLoadCallback implements ListListener {
	final QobuzPlaylistDetailFragment owner;

	final String playlistName;

	final boolean isCollaborative;

	final boolean isPublic;

	PlaylistLoadCallback(QobuzPlaylistDetailFragment fragment, String name,
			boolean collaborative, boolean public_) {
		owner = fragment;
		playlistName = name;
		isCollaborative = collaborative;
		isPublic = public_;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> lists) {
		if (owner.uiHandler != null) {
			owner.uiHandler.post(new PlaylistNameUpdater(this));
		}
	}

	@Override
	public void onError() {

	}
}
