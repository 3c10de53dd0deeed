/*
 * Receives the outcome of each page request made by AlbumInfoFragment.requestPage and updates the
 * fragment's paging state. Both outcomes clear loading, finish the pull refresh and hide the wait
 * message before anything else. Item handling is posted to the fragment's handler so that it runs
 * on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.PagedListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.o.QingtingItem;

import java.util.List;

final class LoadResultCallback implements PagedListener {
	final AlbumInfoFragment fragment;

	LoadResultCallback(AlbumInfoFragment infoFragment) {
		this.fragment = infoFragment;
	}
	
	@Override
	public final void onError() {
		fragment.loading = false;
		fragment.hasMore = false;
		fragment.finishRefresh();
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		String msg = WAApplication.instance.getString(R.string.iheart_radio_loadfail);
		WAApplication.instance.showToast(fragment.getActivity(), msg);
		// After an error with nothing loaded yet, the empty view is shown and play and preset are
		// disabled. Items loaded earlier stay listed.
		if (fragment.items == null || fragment.items.size() <= 0) {
			AlbumInfoFragment.showEmpty(fragment);
			fragment.presetView.setEnabled(false);
			fragment.playButtonView.setEnabled(false);
		}
		if (fragment.handler != null) {
			fragment.handler.post(new AdapterUpdateRunnable(fragment, fragment.items));
		}
	}

	@Override
	public final void onPageLoaded(int total, List<QingtingItem> list) {
		fragment.loading = false;
		fragment.finishRefresh();
		fragment.total = total;
		// Every page adds its size, an empty one included. Pages of 50 and 20 give 70, and against
		// a total of 70 the next requestPage reports that there are no more results.
		fragment.loadedCount = fragment.loadedCount + list.size();
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		// Without an adapter the page is counted in loadedCount but never merged into items.
		if (fragment.getListAdapter() != null) {
			if (fragment.handler != null) {
				fragment.handler.post(new LoadResultRunnable(this,list));
			}
		}
	}
}
