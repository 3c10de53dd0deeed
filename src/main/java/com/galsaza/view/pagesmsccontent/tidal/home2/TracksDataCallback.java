/*
 * Receives the answer to one loadTracks request and applies it to the tab that was shown when the
 * request began. Both outcomes clear the fragment's loading flag and stop the loading view; a
 * failure posts RetryTask, while a success appends the tracks to that tab's cache, advances its
 * offset and posts a ListRefreshTask. Because each request gets its own instance, the captured tab
 * index lets a late answer for another tab be ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TracksDataCallback implements ListCallback {

    final TidalWhatsNewFragment fragment;

    private final int requestTabIndex;

    TracksDataCallback(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
        this.requestTabIndex = fragment.tabIndex;
    }

    @Override
    public final void onFailure() {
        // The flag is cleared first so a later pull for more is accepted; a failure is not checked
        // against the requesting tab.
        this.fragment.loading = false;
        this.fragment.stopLoading();


        if (this.fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        } else {
            this.fragment.handler.post(new RetryTask(this));
        }

    }

    @Override
    public final void onSuccess(String category, int page, List<TidalMediaItem> list) {

        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);

        this.fragment.loading = false;
        this.fragment.stopLoading();


        // The flag and message are already cleared above, so a dropped result still frees
        // loadTracks for the new tab.
        if (this.fragment.tabIndex != this.requestTabIndex) {
            return;
        }

        if (this.fragment.handler != null) {

            // The result goes to the tab that made the request; a result for another tab is dropped.
            if (this.fragment.tabIndex == 0) {

                // Example: tab0Offset 20 and a page of 20 tracks give offset 40, the next value
                // RefreshListener passes; page replaces tab0Page rather than adding to it.
                if (list != null && list.size() > 0) {
                    this.fragment.setEmptyState(false);
                    this.fragment.tab0Page = page;
                    fragment.tab0Offset = fragment.tab0Offset+ list.size();
                    // The first list becomes the cache itself, so later addAll calls change that
                    // same list object.
                    if (this.fragment.tab0Tracks == null) {
                        this.fragment.tab0Tracks = list;
                    } else {
                        this.fragment.tab0Tracks.addAll(list);
                    }

                    if (this.fragment.handler != null) {
                        this.fragment.handler.post(new ListRefreshTask(this.fragment, this.fragment.tab0Tracks));

                    }

                } else if (this.fragment.tab0Tracks == null
                        || this.fragment.tab0Tracks.size() <= 0) {
                    // Reached on an empty answer only when the tab has nothing cached; with cached
                    // tracks the list is left as it was.
                    this.fragment.setEmptyState(true);
                }

            } else if (this.fragment.tabIndex == 1) {
                if (list != null && list.size() > 0) {
                    this.fragment.setEmptyState(false);
                    this.fragment.tab1Page = page;
                    this.fragment.tab1Offset = this.fragment.tab1Offset + list.size();
                    if (this.fragment.tab1Tracks == null) {
                        this.fragment.tab1Tracks = list;
                    } else {
                        this.fragment.tab1Tracks.addAll(list);
                    }

                    if (this.fragment.handler != null) {
                        this.fragment.handler.post(new ListRefreshTask(this.fragment, this.fragment.tab1Tracks));
                    }
                } else if (this.fragment.tab1Tracks == null
                        || this.fragment.tab1Tracks.size() <= 0) {
                    this.fragment.setEmptyState(true);
                }

            } else if (this.fragment.tabIndex == 2) {
                if (list != null && list.size() > 0) {
                    this.fragment.setEmptyState(false);
                    this.fragment.tab2Page = page;
                    this.fragment.tab2Offset = this.fragment.tab2Offset + list.size();
                    if (this.fragment.tab2Tracks == null) {
                        this.fragment.tab2Tracks = list;
                    } else {
                        this.fragment.tab2Tracks.addAll(list);
                    }

                    if (this.fragment.handler != null) {
                        this.fragment.handler.post(new ListRefreshTask(this.fragment, this.fragment.tab2Tracks));
                    }
                } else if (this.fragment.tab2Tracks == null
                        || this.fragment.tab2Tracks.size() <= 0) {
                    this.fragment.setEmptyState(true);
                }
            }

        }


    }
}
