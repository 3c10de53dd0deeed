/*
 * Receives each page from the Tidal API for TidalTrackListFragment. Both outcomes clear the
 * fragment's loading flag and stop the pull indicator, so the next loadTracks call can proceed. A
 * successful page updates the matching tab's counters and cached list and posts RefreshRunnable to
 * show it, while a failure posts ShowAdapterRunnable to decide the empty state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Handles page results for the tab that made the request. tabIndex is recorded with the request,
 * so a page that arrives after a tab switch is dropped.
 */
final class TrackLoadCallback implements ListCallback {
    final TidalTrackListFragment fragment;
    final int tab;

    TrackLoadCallback(TidalTrackListFragment trackListFragment) {
        fragment = trackListFragment;
        tab = trackListFragment.tabIndex;
    }

    /**
     * Failures are not filtered by tab; whatever the adapter already shows decides whether the
     * empty view appears.
     */
    @Override
    public void onFailure() {
        fragment.loading = false;
        fragment.stopLoading();
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new ShowAdapterRunnable(this));
        }
    }

    @Override
    public void onSuccess(String nextLink, int offset, List<TidalMediaItem> items) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.loading = false;
        fragment.stopLoading();
        // The loading flag is cleared above before this check, so a page dropped here does not
        // block the next request.
        if (fragment.handler != null && fragment.tabIndex == tab) {
            if (fragment.tabIndex == 0) {
                if (items != null && items.size() > 0) {
                    fragment.setEmptyState(false);
                    // Worked example: a first page of 50 items reported at offset 0 gives
                    // firstTabPage 0 and firstTabOffset 50; a second page of 50 at offset 50 with
                    // 5 repeats gives firstTabPage 50 and firstTabOffset 100, while the cache
                    // grows only to 95, because the counter adds every received item.
                    fragment.firstTabPage = offset;
                    fragment.firstTabOffset += items.size();
                    if (fragment.firstTabTracks == null) {
                        // The first page's list object itself becomes the cache, and later pages
                        // are appended to it.
                        fragment.firstTabTracks = items;
                    } else {
                        // Only the first tab skips tracks whose songId is already cached; each new
                        // item scans the whole cache, so a merge costs cached size times page
                        // size.
                        int size = items.size();
                        for (int i = 0; i < size; ++i) {
                            TidalMediaItem newItem = items.get(i);
                            int oldSize = fragment.firstTabTracks.size();
                            boolean contains = false;
                            for (int j = 0; j < oldSize; ++j) {
                                TidalMediaItem oldItem = fragment.firstTabTracks.get(j);
                                if (oldItem.songId == newItem.songId) {
                                    contains = true;
                                    break;
                                }
                            }
                            if (!contains) {
                                fragment.firstTabTracks.add(newItem);
                            }
                        }
                    }
                    if (fragment.handler != null) {
                        fragment.handler.post(new RefreshRunnable(fragment, fragment.firstTabTracks));
                    }
                } else {
                    // An empty page marks the tab empty only when it has nothing cached, so
                    // reaching the end of a list keeps earlier tracks on screen.
                    if (fragment.firstTabTracks == null || fragment.firstTabTracks.size() <= 0) {
                        fragment.setEmptyState(true);
                    }
                }
            } else if (fragment.tabIndex == 1) {
                if (items != null && items.size() > 0) {
                    fragment.setEmptyState(false);
                    fragment.secondTabPage = offset;
                    fragment.secondTabOffset += items.size();
                    if (fragment.secondTabTracks == null) {
                        fragment.secondTabTracks = items;
                    } else {
                        // The second and third tabs append every item without checking for
                        // repeats.
                        fragment.secondTabTracks.addAll(items);
                    }
                    if (fragment.handler != null) {
                        fragment.handler.post(new RefreshRunnable(fragment, fragment.secondTabTracks));
                    }
                } else {
                    if (fragment.secondTabTracks == null || fragment.secondTabTracks.size() <= 0) {
                        fragment.setEmptyState(true);
                    }
                }
            } else if (fragment.tabIndex == 2) {
                if (items != null && items.size() > 0) {
                    fragment.setEmptyState(false);
                    fragment.thirdTabPage = offset;
                    fragment.thirdTabOffset += items.size();
                    if (fragment.thirdTabTracks == null) {
                        fragment.thirdTabTracks = items;
                    } else {
                        fragment.thirdTabTracks.addAll(items);
                    }
                    if (fragment.handler != null) {
                        fragment.handler.post(new RefreshRunnable(fragment, fragment.thirdTabTracks));
                    }
                } else {
                    if (fragment.thirdTabTracks == null || fragment.thirdTabTracks.size() <= 0) {
                        fragment.setEmptyState(true);
                    }
                }
            }
        }
    }
}
