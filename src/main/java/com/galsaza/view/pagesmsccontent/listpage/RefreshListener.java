/*
 * Handles a pull-to-refresh gesture on the fragment's list according to the current tab.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class RefreshListener implements s<ListView> {

    final SingerSongsFragment fragment;

    RefreshListener(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        if (this.fragment.currentTab == 0) {
            if (this.fragment.hasMore) {
                // The song page number advances only while hasMore is set, but loadSongs is called
                // either way.
                this.fragment.searchPage += 1;
            }
            this.fragment.loadSongs();
        } else if (1 == this.fragment.currentTab) {
            if (this.fragment.hasMoreAlbums) {
                // On the album tab, page advances but nothing is loaded. The posted runnable only
                // ends the refresh.
                this.fragment.page += 1;
            }
            this.fragment.handler.post(new RefreshCompleteRunnable(this));
        }
    }
}
