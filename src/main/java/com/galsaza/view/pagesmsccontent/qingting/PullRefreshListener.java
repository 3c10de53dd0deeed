/*
 * Pull callback for the album list that loads nothing: both pull-to-refresh and load-more gestures
 * are marked complete on the layout at once, so the indicator closes straight away.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.PullRefreshCallback;

final class PullRefreshListener
        implements PullRefreshCallback {
    final AlbumDetailFragment owner;

    PullRefreshListener(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
        pulltorefreshlayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
        pulltorefreshlayout.loadmoreCompleted();
    }
}
