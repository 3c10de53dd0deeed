/*
 * Listener registered on the pull-to-refresh layout for the recently played fragment.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

import com.pulltolist.pulltorefresh.e;

final class PullRefreshListener implements e {
	PullRefreshListener(RecentlyPlayedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final RecentlyPlayedFragment fragment;

	@Override
	public final void a(PullToRefreshLayout pullToRefreshLayout) {}

	@Override
	public final void b(PullToRefreshLayout pullToRefreshLayout) {
		// The load-more indicator is completed first, so it stops on every tab, including tabs 1
		// and 2, which return right after.
		pullToRefreshLayout.loadmoreCompleted();
		if (fragment.currentTab == 1 || fragment.currentTab == 2)
			return;

		int currentTab = fragment.currentTab;
	}
}
