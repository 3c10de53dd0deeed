/*
 * Pull-to-refresh callback for AlbumDetailFragment that completes both refresh and load-more
 * immediately, so the gestures end without fetching anything.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class SearchPullRefreshListener implements com.pulltolist.pulltorefresh.PullRefreshCallback {
    final AlbumDetailFragment fragment;

    SearchPullRefreshListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreCompleted();
    }
}
