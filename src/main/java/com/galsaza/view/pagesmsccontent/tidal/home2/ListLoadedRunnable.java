/*
 * Applies a loaded list to the home fragment on the handler. A non-empty list hides the empty
 * view, is kept as playlistItems and is passed to requestFeaturedContent. A null or empty list
 * shows the empty view instead.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import java.util.List;

final class ListLoadedRunnable implements Runnable {
    final DataLoadCallback callback;
    final List list;

    ListLoadedRunnable(final DataLoadCallback res, final List items) {
        this.callback = res;
        this.list = items;
    }

    public final void run() {
        if (this.list != null && this.list.size() > 0) {
            this.callback.fragment.showEmptyState(false);
            this.callback.fragment.playlistItems = list;
            TidalHomeFragment.requestFeaturedContent(this.callback.fragment, list);
        } else {
            this.callback.fragment.showEmptyState(true);
        }
    }
}
