/*
 * Pull-to-refresh handler for TidalTracksFragment. Pulling up loads the next page of the current
 * tab, using that tab's running total as the offset. Pulling down only closes the refresh
 * indicator.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.browse.adapter.TracksDetailAdapter;

final class RefreshListener implements PullRefreshCallback {
	RefreshListener(TidalTracksFragment fragment) {
		childFragment = fragment;
	}

	@Override
	public final void onLoadMore(
			com.pulltolist.pulltorefresh.PullToRefreshLayout refreshView) {
		// The load-more indicator is closed at once; progress is shown by the loading message that
		// requestTracks raises instead.
		refreshView.loadmoreCompleted();

		if (childFragment.currentTab == 0) {
			// The offset is the tab's total so far; for example, tab0Total 40 asks for rows
			// starting at 40. If a request is already running, requestTracks ignores this call.
			childFragment.requestTracks(childFragment.tracks.get(0).codec,
					childFragment.listType, childFragment.tab0Total);
		} else if (childFragment.currentTab == 1) {
			childFragment.requestTracks(childFragment.tracks.get(1).codec,
					childFragment.listType, childFragment.tab1Total);
		} else if (childFragment.currentTab == 2) {
			childFragment.requestTracks(childFragment.tracks.get(2).codec,
					childFragment.listType, childFragment.tab2Total);
		}
	}

	@Override
	public final void onRefresh(PullToRefreshLayout refreshView) {
		// Only the refresh indicator is closed; no data is reloaded or cleared.
		refreshView.refreshCompleted();
		if (childFragment.adapter != null) {
			TracksDetailAdapter adapter = childFragment.adapter;
		}
	}

	final TidalTracksFragment childFragment;
}
