/*
 * Receives paged list results for the grid fragment. loadData creates a fresh instance per
 * request, so each result updates the list, count and next page of the tab that was current at
 * request time. Either outcome clears the loading flag. The adapter is refreshed, and the empty
 * view changed, only when that tab is still the visible one.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Stores each page under the tab that was current when it was requested, not the tab that is
 * current when the result arrives.
 */
final class SearchResultCallback implements ListCallback {
    final WhatsNewGridFragment fragment;
    final int tab;

    SearchResultCallback(final WhatsNewGridFragment fragment) {
        this.fragment = fragment;
        this.tab = fragment.currentTab;
    }

    @Override
    public final void onFailure() {
        // Loading is cleared before anything else, so a new loadData call is accepted even when
        // the handler is gone.
        fragment.loading = false;
        fragment.stopLoading();

        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new LoadResultTask(this));
        }
    }

    @Override
    public final void onSuccess(final String codec, final int nextPage, final List<TidalMediaItem> items) {
        // The wait message is hidden before the handler check, so it goes away even when the
        // result itself is dropped.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.loading = false;
        fragment.stopLoading();

        if (fragment.handler == null)
            return;
        if (tab == 0) {
            if (items != null && items.size() > 0) {
                if (tab == fragment.currentTab)
                    fragment.setEmptyState(false);
                // Worked example: with playlistCount at 20 and a page of 20 items, the count
                // becomes 40 and serves as the next offset. loadData stops requesting once
                // playlistNextPage equals this count and is not 0.
                fragment.playlistNextPage = nextPage;
                fragment.playlistCount = fragment.playlistCount + items.size();
                if (fragment.playlists == null) {
                    fragment.playlists = items;
                } else {
                    // The first page's list object is kept and later pages are added into it, so
                    // the list delivered by the API must accept addAll.
                    fragment.playlists.addAll(items);
                }
                if (fragment.handler != null && tab == fragment.currentTab) {
                    fragment.handler.post(new AdapterRefreshTask(fragment, fragment.playlists));
                }
            } else if (tab == fragment.currentTab && (fragment.playlists == null || fragment.playlists.size() <= 0)) {
                // An empty page shows the empty view only if this tab is visible and holds nothing
                // yet, so items already loaded stay on screen.
                fragment.setEmptyState(true);
            }
        } else if (tab == 1) {
            if (items != null && items.size() > 0) {
                if (tab == fragment.currentTab)
                    fragment.setEmptyState(false);
                fragment.albumNextPage = nextPage;
                fragment.albumCount = fragment.albumCount + items.size();
                if (fragment.albums == null) {
                    fragment.albums = items;
                } else {
                    fragment.albums.addAll(items);
                }

                if (fragment.handler != null && tab == fragment.currentTab) {
                    fragment.handler.post(new AdapterRefreshTask(fragment, fragment.albums));
                }
            } else if (tab == fragment.currentTab && (fragment.albums == null || fragment.albums.size() <= 0)) {
                fragment.setEmptyState(true);
            }
        } else if (tab == 2) {
            if (items != null && items.size() > 0) {
                if (tab == fragment.currentTab)
                    fragment.setEmptyState(false);
                fragment.trackNextPage = nextPage;
                fragment.trackCount = fragment.trackCount + items.size();
                if (fragment.tracks == null) {
                    fragment.tracks = items;
                } else {
                    fragment.tracks.addAll(items);
                }

                if (fragment.handler != null && tab == fragment.currentTab) {
                    fragment.handler.post(new AdapterRefreshTask(fragment, fragment.tracks));
                }
            } else if (tab == fragment.currentTab && (fragment.tracks == null || fragment.tracks.size() <= 0)) {
                fragment.setEmptyState(true);
            }
        }
    }
}
