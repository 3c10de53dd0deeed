package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class TracksLoadCallback implements ListListener {

	final QobuzSeeAllTracksFragment f;
	TracksLoadCallback(QobuzSeeAllTracksFragment f) {
		this.f = f;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> list) {
		if(f.loaded) {
			f.handler.post(new ApplyTracksRunnable(this, list));
		}
	}

	@Override
	public void onError() {
		if(f.loaded) {
			f.handler.post(new ApplyEmptyRunnable(this));
		}
	}

}
