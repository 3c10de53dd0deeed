/*
 * Feeds TidalTabsFragment with list results. On success it clears the wait message and the loading
 * state. If the requesting tab is still selected, it records the response's page value, adds the
 * item count to that tab's total, adds the items to that tab's cache and posts the whole cache.
 * Each tab has its own count, total, cache and empty-state helper. On failure it resets loading
 * and lets CheckResultsRunnable settle the empty state from the rows already shown.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Receives list pages for TidalTabsFragment. Each page goes into the cache of the tab that asked
 * for it; a page that arrives after a tab switch is dropped.
 */
final class LoadCallback implements ListCallback {

    final TidalTabsFragment fragment;
    /**
     * Copied from selectedTab in the constructor, so this callback only answers for the tab that
     * was active when it was made.
     */
    final int tab;

    @Override
    public final void onFailure() {
        TidalTabsFragment.resetLoading(fragment);
        fragment.stopLoading();

        // Without a handler the message is cleared here; with one, CheckResultsRunnable clears it
        // on the handler and also checks the empty state.
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new CheckResultsRunnable(this));
        }
    }

    @Override
    public final void onSuccess(String date, int page, List<TidalMediaItem> items) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

        TidalTabsFragment.resetLoading(fragment);
        fragment.stopLoading();

        // Loading is reset before this check, so a new request can start even when this result is
        // dropped because the handler is null or the tab has changed.
        if (fragment.handler != null && fragment.selectedTab == tab) {
            if (fragment.selectedTab == 0) {
                if (items != null && items.size() > 0) {
                    TidalTabsFragment.hideEmptyState(fragment);

                    // firstCount keeps the page value from the response and firstTotal the number
                    // of items so far; two pages of 20 give firstTotal 40.
                    fragment.firstCount = page;
                    fragment.firstTotal = fragment.firstTotal + items.size();

                    if (fragment.playlistCache == null) {
                        // The first list returned becomes the cache itself, and later pages are
                        // appended into that same list object.
                        fragment.playlistCache = items;
                    } else {
                        fragment.playlistCache.addAll(items);
                    }

                    // The whole cache is posted, not just the new page.
                    TidalTabsFragment.postResults(fragment, fragment.playlistCache);
                } else {
                    // An empty page shows the empty state only when nothing is cached yet, so
                    // reaching the end of a filled tab keeps its rows.
                    if (fragment.playlistCache == null || fragment.playlistCache.size() <= 0) {
                        TidalTabsFragment.showEmptyState(fragment);
                    }
                }
            } else if (fragment.selectedTab == 1) {
                if (items != null && items.size() > 0) {
                    // Tab 1 repeats the tab 0 steps with secondCount, secondTotal and albumCache.
                    TidalTabsFragment.clearEmptyState(fragment);

                    fragment.secondCount = page;
                    fragment.secondTotal = fragment.secondTotal + items.size();

                    if (fragment.albumCache == null) {
                        fragment.albumCache = items;
                    } else {
                        fragment.albumCache.addAll(items);
                    }

                    TidalTabsFragment.postResults(fragment, fragment.albumCache);
                } else {
                    if (fragment.albumCache == null || fragment.albumCache.size() <= 0) {
                        TidalTabsFragment.displayEmptyState(fragment);
                    }
                }
            } else if (fragment.selectedTab == 2) {
                if (items != null && items.size() > 0) {
                    // Tab 2 repeats them with thirdCount, thirdTotal and trackCache.
                    TidalTabsFragment.dismissEmptyState(fragment);

                    fragment.thirdCount = page;
                    fragment.thirdTotal = fragment.thirdTotal + items.size();

                    if (fragment.trackCache == null) {
                        fragment.trackCache = items;
                    } else {
                        fragment.trackCache.addAll(items);
                    }

                    TidalTabsFragment.postResults(fragment, fragment.trackCache);
                } else {
                    if (fragment.trackCache == null || fragment.trackCache.size() <= 0) {
                        TidalTabsFragment.revealEmptyState(fragment);
                    }
                }
            }
        }
    }

    /**
     * Create it just before the request, because it captures selectedTab at construction.
     */
    LoadCallback(TidalTabsFragment fragment) {
        this.fragment = fragment;
        this.tab = fragment.selectedTab;
    }
}
