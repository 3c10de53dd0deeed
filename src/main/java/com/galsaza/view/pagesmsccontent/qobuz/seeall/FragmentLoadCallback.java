package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class FragmentLoadCallback implements ListListener {

	final QobuzSeeAllTracksFragment f;
	FragmentLoadCallback(QobuzSeeAllTracksFragment f) {
		this.f = f;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> list) {
		WAApplication.instance.showMessageOnUi(f.getActivity(), false, null);
		if (f.handler != null && f.adapter != null) {
			f.handler.post(new AppendResultsTask(this, list));
		}
	}

	@Override
	public void onError() {
		f.handler.post(new ShowResultsTask(this));
	}

}
