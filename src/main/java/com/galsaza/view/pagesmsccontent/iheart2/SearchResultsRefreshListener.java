/*
 * Handles pull gestures on the results list: refresh only logs and completes, while load-more
 * requests data.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class SearchResultsRefreshListener implements com.pulltolist.pulltorefresh.PullRefreshCallback {
    final AlbumDetailFragment fragment;

    SearchResultsRefreshListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        AlbumDetailFragment.logRefresh();
        pullToRefreshLayout.refreshCompleted();
        if (fragment.getListAdapter() == null) {}
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // refreshing is true only after a non-empty page, so pageNumber moves from n to n+1. After
        // an error or an empty page the same page is retried.
        if (fragment.refreshing) {
            fragment.pageNumber = fragment.pageNumber + 1;
        }
        fragment.loadData();
    }
}
