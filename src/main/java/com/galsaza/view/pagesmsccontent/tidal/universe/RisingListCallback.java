/*
 * Collects the results of the playlist, album and track section requests. Every finished request,
 * whether it succeeded or failed, raises pendingCount by one. A success also stores its list in
 * the matching field of the fragment. Because pendingCount and foundCount are static, every
 * fragment instance shares them.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Counts finished section requests in the static pendingCount. The sections are shown once
 * pendingCount reaches foundCount.
 */
final class RisingListCallback implements ListCallback {

    final TidalUniverseFragment fragment;

    RisingListCallback(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        TidalUniverseFragment.pendingCount++;
        if (TidalUniverseFragment.pendingCount >= TidalUniverseFragment.foundCount) {
            TidalUniverseFragment.showResults(fragment);
        }
    }

    @Override
    public final void onSuccess(String type, int total, List<TidalMediaItem> list) {
        TidalUniverseFragment.pendingCount++;
        // With no handler the list is dropped and showResults is not called, even though the count
        // has already risen.
        if (fragment.handler != null) {
            // A type other than these three still counts toward foundCount but stores nothing.
            if (type.equals("playlists")) {
                fragment.playlistItems = list;
            } else if (type.equals("albums")) {
                fragment.albumItems = list;
            } else if (type.equals("tracks")) {
                fragment.trackItems = list;
            }
            if (TidalUniverseFragment.pendingCount >= TidalUniverseFragment.foundCount) {
                TidalUniverseFragment.showResults(fragment);
            }
        }
    }
}
