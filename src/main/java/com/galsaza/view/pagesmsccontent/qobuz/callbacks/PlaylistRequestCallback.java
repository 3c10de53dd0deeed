/*
 * Listener for a request whose result drives the option menu: success posts PlaylistsLoadedTask
 * with the list, error posts LoadFailedTask.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import java.util.List;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

final class PlaylistRequestCallback implements ListListener {
	final QobuzPlaylistDetailFragment owner;

	PlaylistRequestCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> list) {
		// Results arriving while loaded is false are dropped; uiHandler is used without a null
		// check, so it must exist whenever loaded is true.
		if (owner.loaded) {
			owner.uiHandler.post(new PlaylistsLoadedTask(this, list));
		}
	}

	@Override
	public void onError() {
		if (owner.loaded) {
			owner.uiHandler.post(new LoadFailedTask(this));
		}
	}
}
