/*
 * Listener for a favourite request made from QobuzPlaylistDetailFragment; it carries the playlist
 * name for the message and reports the outcome by posting FavouriteAddedToast or
 * FavouriteFailedToast to the fragment's uiHandler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import java.util.List;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

final class FavouriteCallback implements ListListener {
	final QobuzPlaylistDetailFragment owner;

	final String playlistName;

	FavouriteCallback(QobuzPlaylistDetailFragment fragment, String name) {
		owner = fragment;
		playlistName = name;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> result) {
		// With no uiHandler the outcome is dropped silently, on success and on error alike.
		if (owner.uiHandler != null) {
			owner.uiHandler.post(new FavouriteAddedToast(this));
		}
	}

	@Override
	public void onError() {
		if (owner.uiHandler != null) {
			owner.uiHandler.post(new FavouriteFailedToast(this));
		}
	}
}
