/*
 * Pull-to-refresh callback for a PhoneMusicFragment that loads nothing: each pull-down or pull-up
 * immediately reports completion back to the layout, so the gesture ends with no data fetched.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements PullRefreshCallback {
    PullRefreshListener(PhoneMusicFragment phoneMusicFragment) {
        this.fragment = phoneMusicFragment;
    }

    final PhoneMusicFragment fragment;

    @Override
    public final void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreCompleted();
    }
}
