/*
 * Handles pages of radio items for the fragment. Updates are posted to the fragment's handler as a
 * ResultUpdater so the lists change on that handler's thread, and errors call showMessageOnUi with
 * false.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class LoadMoreCallback implements RadioStationListCallback {
	LoadMoreCallback(RecentlyPlayedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final RecentlyPlayedFragment fragment;

	@Override
	public final void onError() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}

	@Override
	public final void onSuccess(int integerpageNum, List<RadioStation> result) {
	}

	@Override
	public final void onUpdate(int index, List<RadioStation> items) {
		// The index is passed through unchanged; ResultUpdater appends to the full list for 1 and
		// the filtered list for 2.
		fragment.handler.post(new ResultUpdater(this, index, items));
	}
}
