/*
 * Connects the pull-to-refresh layout to the fragment: a pull from the top only ends the refresh
 * state, while a pull for more asks loadTracks for the next page of the shown tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.browse.adapter.TracksDetailAdapter;

final class RefreshListener implements PullRefreshCallback {
    final TidalWhatsNewFragment fragment;

    RefreshListener(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout layout) {
        if (layout != null) {
            layout.refreshCompleted();
        }

        if (this.fragment.adapter != null) {
            TracksDetailAdapter adapter = this.fragment.adapter;
        }

    }

    @Override
    public final void onLoadMore(PullToRefreshLayout layout) {
        // The layout's load-more state ends at once rather than when the data arrives; layout must
        // be non-null here, unlike in onRefresh.
        layout.loadmoreCompleted();
        // Each tab passes its own entry's codec and its running offset, e.g. tab 1 with tab1Offset
        // 20 passes offset 20; any other tabIndex requests nothing.
        if (this.fragment.tabIndex == 0) {
            this.fragment.loadTracks(this.fragment.items
                    .get(0).codec, this.fragment.listType, this.fragment.tab0Offset);
        } else if (this.fragment.tabIndex == 1) {
            this.fragment.loadTracks(this.fragment.items
                    .get(1).codec, this.fragment.listType, this.fragment.tab1Offset);
        } else if (this.fragment.tabIndex == 2) {
            this.fragment.loadTracks(this.fragment.items
                    .get(2).codec, this.fragment.listType, this.fragment.tab2Offset);
        }
    }
}
