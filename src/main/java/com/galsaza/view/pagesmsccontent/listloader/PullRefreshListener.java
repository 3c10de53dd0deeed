package com.galsaza.view.pagesmsccontent.listloader;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

/**
 * Pull-to-refresh listener for the search results.
 * A pull-down refresh is completed at once; a load-more request posts a task
 * that loads the next page for the active tab (song, album, or list).
 */
final class PullRefreshListener implements PullRefreshCallback {
    final SearchFragment fragment;

    PullRefreshListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // A pull-down refresh loads nothing here; it only completes the refresh right away.
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Without a handler the load-more request is dropped and nothing is fetched.
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new PageLoadTask(this));
        }
    }
}
