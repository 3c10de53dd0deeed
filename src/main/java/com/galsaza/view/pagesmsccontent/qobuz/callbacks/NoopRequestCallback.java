/*
 * List listener that ignores both the result and the error, for requests whose outcome the
 * fragment does not react to.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import java.util.List;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

final class NoopRequestCallback implements ListListener {
	final QobuzPlaylistDetailFragment owner;

	NoopRequestCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> result) {

	}

	@Override
	public void onError() {

	}
}
