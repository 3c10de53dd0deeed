/*
 * Loads the next page of the visible tab when the list is pulled from its end. It passes that
 * tab's category codec, the artist id and the tab's running item count as the offset.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;

final class PullDownRefreshListener implements com.pulltorefresh.library.view.s<ListView> {
    final TidalTrackListFragment pullDownRefresh;

    PullDownRefreshListener(TidalTrackListFragment pullDownRefresh) {
        this.pullDownRefresh = pullDownRefresh;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Load the next page of the current tab
        if (pullDownRefresh.tabIndex == 0) {
            // The offset is how many items the tab has received so far, so after two pages of 50 a
            // pull asks from offset 100; loadTracks ignores the pull while another request is in
            // flight.
            pullDownRefresh.loadTracks(pullDownRefresh.categories.get(0).codec, pullDownRefresh.artistId, pullDownRefresh.firstTabOffset);
        } else if (pullDownRefresh.tabIndex == 1) {
            pullDownRefresh.loadTracks(pullDownRefresh.categories.get(1).codec, pullDownRefresh.artistId, pullDownRefresh.secondTabOffset);
        } else if (pullDownRefresh.tabIndex == 2) {
            pullDownRefresh.loadTracks(pullDownRefresh.categories.get(2).codec, pullDownRefresh.artistId, pullDownRefresh.thirdTabOffset);
        }
    }
}
