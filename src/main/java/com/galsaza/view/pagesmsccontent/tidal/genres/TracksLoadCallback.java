/*
 * Completes one GenreTracksFragment request. On every success or failure it clears the loading
 * flag and the refresh indicator, and on success also the wait message, before checking whether
 * the response still applies. The three tab branches run the same steps on separate fields: the
 * response total goes into the tab's page field, the item count is added to its running total, and
 * the items are added to its list. The list is then posted to the adapter.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Receives pages for GenreTracksFragment. Each page is appended to the list of the tab that asked
 * for it, then posted to the adapter; a page that arrives after a tab switch is dropped.
 */
final class TracksLoadCallback implements ListCallback {

    final GenreTracksFragment fragment;
    /**
     * Copied from selectedTab when the callback is built, just before the request in loadPage.
     */
    final int tab;

    @Override
    public final void onFailure() {
        // This is cleared first so the user can retry; a failure leaves the tab's lists and totals
        // unchanged.
        fragment.loading = false;
        fragment.stopLoading();

        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new GenresRefreshTask(this));
        }
    }

    @Override
    public final void onSuccess(String date, int total, List<TidalMediaItem> items) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null); //Remove loading screen
        fragment.loading = false;
        fragment.stopLoading();

        // A response for a tab that is no longer selected is discarded whole, so that tab's totals
        // and list stay as they were.
        if (fragment.handler != null && fragment.selectedTab == tab) {
            if (fragment.selectedTab == 0) {
                if (items != null && items.size() > 0) {
                    // Not Empty!
                    fragment.setEmptyState(false);

                    fragment.firstTabPage = total;
                    fragment.firstTabTotal = fragment.firstTabTotal + items.size();

                    // The first list returned becomes the tab's list, and later pages are appended
                    // into that same list object.
                    if (fragment.firstTabItems == null) {
                        //Getting first set of items
                        fragment.firstTabItems = items;
                    } else {
                        //Getting additional items then display
                        fragment.firstTabItems.addAll(items);
                    }

                    // The whole accumulated list is posted, so the adapter shows every page of the
                    // tab.
                    if (fragment.handler != null) {
                        fragment.handler.post(new UpdateTracksRunnable(fragment, fragment.firstTabItems));
                    }
                } else {
                    // An empty page leaves a filled tab as it is; only a tab with no items shows
                    // the empty state.
                    if (fragment.firstTabItems == null || fragment.firstTabItems.size() <= 0) {
                        //Set empty state
                        fragment.setEmptyState(true);
                    }
                }
            } else if (fragment.selectedTab == 1) {
                // Tab 1 repeats these steps with the second-tab fields.
                if (items != null && items.size() > 0) {
                    fragment.setEmptyState(false);

                    fragment.secondTabPage = total;
                    fragment.secondTabTotal = fragment.secondTabTotal + items.size();

                    if (fragment.secondTabItems == null) {
                        fragment.secondTabItems = items;
                    } else {
                        fragment.secondTabItems.addAll(items);
                    }

                    if (fragment.handler != null) {
                        fragment.handler.post(new UpdateTracksRunnable(fragment, fragment.secondTabItems));
                    }
                } else {
                    if (fragment.secondTabItems == null || fragment.secondTabItems.size() <= 0) {
                        fragment.setEmptyState(true);
                    }
                }
            } else if (fragment.selectedTab == 2) {
                // Tab 2 repeats them with the third-tab fields.
                if (items != null && items.size() > 0) {
                    fragment.setEmptyState(false);

                    fragment.thirdTabPage = total;
                    fragment.thirdTabTotal = fragment.thirdTabTotal + items.size();

                    if (fragment.thirdTabItems == null) {
                        fragment.thirdTabItems = items;
                    } else {
                        fragment.thirdTabItems.addAll(items);
                    }

                    if (fragment.handler != null) {
                        fragment.handler.post(new UpdateTracksRunnable(fragment, fragment.thirdTabItems));
                    }
                } else {
                    if (fragment.thirdTabItems == null || fragment.thirdTabItems.size() <= 0) {
                        fragment.setEmptyState(true);
                    }
                }
            }
        }
    }

    TracksLoadCallback(GenreTracksFragment fragment) {
        this.fragment = fragment;
        this.tab = fragment.selectedTab;
    }
}
