/*
 * Pull-to-refresh callback for the main fragment that ends both the refresh gesture and the
 * load-more gesture at once, without requesting any data.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class MainPullRefreshListener implements PullRefreshCallback {
    final QingtingMainFragment owner;

    MainPullRefreshListener(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout view) {
        view.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout view) {
        view.loadmoreCompleted();
    }
}
