/*
 * Pull-to-refresh listener for the grid fragment. Callback b handles the load-more gesture by
 * closing its indicator and loading the next page of the current tab. Callback a closes the
 * refresh indicator when a layout is given.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.browse.adapter.TidalAlbumAdapter;

final class PullRefreshListener implements com.pulltolist.pulltorefresh.e {
    final WhatsNewGridFragment fragment;

    PullRefreshListener(final WhatsNewGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(final PullToRefreshLayout view) {
        view.loadmoreCompleted();

        if (fragment.currentTab == 0) {
            // The number of items the tab already holds is used as the offset, so each pull asks
            // for the items after those already shown. categories must hold an entry at the tab's
            // index.
            fragment.loadData(fragment.categories.get(0).codec, fragment.playlistCount, fragment.type);
        } else if (fragment.currentTab == 1) {
            fragment.loadData(fragment.categories.get(1).codec, fragment.albumCount, fragment.type);
        } else if (fragment.currentTab == 2) {
            fragment.loadData(fragment.categories.get(2).codec, fragment.trackCount, fragment.type);
        }
    }

    @Override
    public final void a(final PullToRefreshLayout view) {
        if (view != null) {
            view.refreshCompleted();
        }
        if (fragment.adapter != null) {
            TidalAlbumAdapter adapter = fragment.adapter;
        }
    }
}
