/*
 * Shows the search page's tabhostLayout while the list's first visible position is 2 or more, and
 * hides it otherwise. Scroll state changes are ignored.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.widget.AbsListView;

final class ScrollVisibilityListener implements AbsListView.OnScrollListener {
	final QingtingSearchFragment page;
	
	ScrollVisibilityListener(QingtingSearchFragment fragment) {
		this.page = fragment;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem >= 2) {
			page.tabhostLayout.setVisibility(android.view.View.VISIBLE);
		} else {
			page.tabhostLayout.setVisibility(android.view.View.GONE);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
