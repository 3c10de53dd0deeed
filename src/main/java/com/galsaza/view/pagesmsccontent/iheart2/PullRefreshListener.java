/*
 * Drives paging for the album page's pull-to-refresh layout. a only completes the layout's
 * refresh. b advances to the next page number when the last page had items, then calls
 * requestPage, which ignores the call while a request is out.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements com.pulltolist.pulltorefresh.e {
	final AlbumInfoFragment fragment;
	
	PullRefreshListener(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	
	@Override
	public final void a(PullToRefreshLayout layout) {
		layout.refreshCompleted();
	}

	@Override
	public final void b(PullToRefreshLayout layout) {
		if (fragment.hasMore) {
			fragment.page = 1 + fragment.page;
		}
		fragment.requestPage();
	}
	
}
