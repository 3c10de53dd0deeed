/*
 * Pull-to-refresh callbacks for the artist detail fragment that load nothing and only close the
 * gesture.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.pulltolist.pulltorefresh.PullRefreshCallback_;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PageRefreshCallback implements PullRefreshCallback_ {

    final ArtistDetailFragment fragment;

    PageRefreshCallback(ArtistDetailFragment artistdetailfragment) {
        this.fragment = artistdetailfragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
        // Refresh calls loadmoreCompleted on the fragment's own refreshLayout, while load-more
        // completes the layout passed in.
        this.fragment.refreshLayout.loadmoreCompleted();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
        pulltorefreshlayout.loadmoreCompleted();
    }
}
