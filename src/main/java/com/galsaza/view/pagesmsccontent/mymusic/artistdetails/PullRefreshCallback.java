/*
 * Pull-to-refresh callbacks for the search fragment that load no data. Each one completes the
 * layout it was given at once: refresh with refreshCompleted and load-more with loadmoreCompleted.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.pulltolist.pulltorefresh.PullRefreshCallback_;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshCallback implements PullRefreshCallback_ {

    final SearchFragment fragment;

    PullRefreshCallback(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
        pulltorefreshlayout.refreshCompleted();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
        pulltorefreshlayout.loadmoreCompleted();
    }
}
