/*
 * Handles the pull gestures on the album list. Pulling down only ends the refresh animation, while
 * pulling up asks the fragment for another page.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.listing.adapter.SongSearchAdapter;

final class RefreshListener implements PullRefreshCallback {

    final AlbumDetailFragment owner;

    RefreshListener(AlbumDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefreshDown(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.refreshCompleted();
        SongSearchAdapter adapter = owner.getListAdapter();
        if (adapter == null) {
            return;
        }
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (owner.hasMore) {
            // Advances only when hasMore is true; otherwise loadData asks for the same page again,
            // and its loading guard drops the call while a request is pending.
            ++owner.pageIndex;
        }
        owner.loadData();
    }

}
