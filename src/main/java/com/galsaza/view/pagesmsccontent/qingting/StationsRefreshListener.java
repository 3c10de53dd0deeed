/*
 * Pull callback that loads nothing: refresh and load-more gestures are both marked complete on the
 * layout at once. bindListeners registers it on the same layout before StationsPullListener.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.PullRefreshCallback;

final class StationsRefreshListener
        implements PullRefreshCallback {
    final QingtingStationsFragment owner;

    StationsRefreshListener(QingtingStationsFragment iheartstationsfragment) {
        owner = iheartstationsfragment;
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
