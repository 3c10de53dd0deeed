/*
 * Pull-to-refresh callback for AlbumInfoFragment that completes both refresh and load-more
 * immediately, so neither gesture loads any data.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class SearchPanelRefreshListener implements com.pulltolist.pulltorefresh.PullRefreshCallback {
    final AlbumInfoFragment panel;

    SearchPanelRefreshListener(AlbumInfoFragment panel) {
        this.panel = panel;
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
