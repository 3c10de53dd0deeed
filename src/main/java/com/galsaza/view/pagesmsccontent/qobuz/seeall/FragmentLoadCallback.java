/*
 * Receives each page of track search results. On success it hides the loading message and posts an
 * AppendResultsTask with the list to the fragment's handler. On error it posts a ShowResultsTask
 * instead.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class FragmentLoadCallback implements ListListener {

	final QobuzSeeAllTracksFragment fragment;
	FragmentLoadCallback(QobuzSeeAllTracksFragment f) {
		this.fragment = f;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> list) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		// Results are dropped while the adapter or handler is null, and the adapter exists only
		// after setupViews has run.
		if (fragment.handler != null && fragment.adapter != null) {
			fragment.handler.post(new AppendResultsTask(this, list));
		}
	}

	@Override
	public void onError() {
		fragment.handler.post(new ShowResultsTask(this));
	}

}
