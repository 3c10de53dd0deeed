/*
 * Handles pull gestures on GenreAlbumFragment's list: pull-down only ends the refresh without
 * reloading, pull-up loads the next page while more pages are expected.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class GenreRefreshListener implements PullRefreshCallback {
    final GenreAlbumFragment fragment;

    GenreRefreshListener(GenreAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (fragment.hasMore) {
            fragment.page = 1 + fragment.page;
            fragment.loadData();
        } else {
            // With no more pages the load-more gesture is ended here, since without loadData no
            // callback would end it.
            fragment.finishLoadMore();
        }
    }
}
