/*
 * Connects pull-to-refresh gestures to the search fragment. Pulling down clears the results, and
 * pulling up runs the next search for the stored keyword in the current tab.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class RadioSearchRefreshListener implements PullRefreshCallback {

    final RadioSearchFragment owner;

    RadioSearchRefreshListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        this.owner.clearSearchResults();
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The load-more indicator is ended before the search is issued. A currentType of 0 to 3
        // picks stations, songs, podcasts or playlists, and other values issue nothing.
        pullToRefreshLayout.loadmoreCompleted();
        if (this.owner.currentType == 0) {
            this.owner.searchStations(this.owner.keyword);
        } else if (1 == this.owner.currentType) {
            this.owner.searchSongs(this.owner.keyword);
        } else if (2 == this.owner.currentType) {
            this.owner.searchPodcasts(this.owner.keyword);
        } else if (3 == this.owner.currentType) {
            this.owner.searchPlaylists(this.owner.keyword);
        }
    }
}
