/*
 * Runnable posted when lastPage equals a nonzero loadedCount. It shows a no-more-results toast,
 * clears the loading flag and ends any pull-to-refresh in progress.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask implements Runnable {

	final RankFragment owner;

	NoMoreResultsTask(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WAApplication.instance.showToast(owner.getActivity(), owner.resources.getString(R.string.msg_ttpod_search_no_more_results));
		owner.loading = false;
		if (owner.songList.isRefreshing()) {
			owner.songList.onRefreshComplete();
		}
	}

}
