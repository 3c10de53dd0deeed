/*
 * Receives the user's favorite tracks requested by loadFavoriteState. It posts ApplyTracksRunnable
 * on success or ApplyEmptyRunnable on error to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class TracksLoadCallback implements ListListener {

	final QobuzSeeAllTracksFragment fragment;
	TracksLoadCallback(QobuzSeeAllTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> list) {
		// A result is ignored unless loaded is true, which loadFavoriteState sets before the
		// request.
		if(fragment.loaded) {
			fragment.handler.post(new ApplyTracksRunnable(this, list));
		}
	}

	@Override
	public void onError() {
		if(fragment.loaded) {
			fragment.handler.post(new ApplyEmptyRunnable(this));
		}
	}

}
