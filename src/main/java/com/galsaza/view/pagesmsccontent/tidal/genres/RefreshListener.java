/*
 * Pull-to-refresh callbacks for GenreTracksFragment's list. A pull down only completes the refresh
 * animation. A pull up requests the selected tab's next page, using that tab's entry codec as the
 * category and its item total as the offset.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.browse.adapter.TracksDetailAdapter;

final class RefreshListener implements PullRefreshCallback {

    final GenreTracksFragment fragment;

    @Override
    public final void onRefresh(PullToRefreshLayout view) {
        view.refreshCompleted();

        if (fragment.adapter != null) {
            TracksDetailAdapter adapter = fragment.adapter;
        }
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout view) {
        view.loadmoreCompleted();

        // loadPage ignores the call while a request is running, and handles a finished tab by
        // showing the no-more-results toast instead of calling the API.
        if (fragment.selectedTab == 0) {
            // For example, with 30 items already in tab 0, the next request asks for offset 30.
            fragment.loadPage(fragment.items.get(0).codec, fragment.searchType, fragment.firstTabTotal);
        } else if (fragment.selectedTab == 1) {
            fragment.loadPage(fragment.items.get(1).codec, fragment.searchType, fragment.secondTabTotal);
        } else if (fragment.selectedTab == 2) {
            fragment.loadPage(fragment.items.get(2).codec, fragment.searchType, fragment.thirdTabTotal);
        }
    }

    RefreshListener(GenreTracksFragment fragment) {
        this.fragment = fragment;
    }
}
