/*
 * Pull callback that drives paging for the stations list. Refresh only completes the gesture,
 * while load-more advances pageIndex when hasMore is set and then calls loadStations for that
 * page.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.PullRefreshCallback;

final class StationsPullListener
        implements PullRefreshCallback {
    final QingtingStationsFragment owner;

    StationsPullListener(QingtingStationsFragment iheartstationsfragment) {
        owner = iheartstationsfragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
        pulltorefreshlayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
        if (owner.hasMore)
            owner.pageIndex++;
        owner.loadStations();
    }
}
