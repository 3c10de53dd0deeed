package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;

/**
 * Pull-to-refresh listener for the track list.
 */
final class RefreshListener implements e {
    final TrackListFragment fragment;

    RefreshListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only calls refreshCompleted; no data is reloaded here.
     */
    @Override
    public void a(PullToRefreshLayout layout) {
        if (layout != null) {
            layout.refreshCompleted();
        }
        if (fragment.trackAdapter == null) {

        }
    }

    /**
     * Requests the next page from loadedCount when a playlist is set, and loadTracks
     * ignores the call while a request is pending.
     */
    @Override
    public void b(PullToRefreshLayout layout) {
        layout.loadmoreCompleted();
        if (fragment.playlist == null) {
            return;
        }

        // Load tracks
        fragment.loadTracks(fragment.playlist.codec, fragment.searchQuery, fragment.loadedCount);
    }
}
