/*
 * Receives each section's answer for TidalHomeFragment and stores the list in the field named by
 * the section string. It counts every answer in the fragment's static counters. Once the count
 * reaches the number of requests started, showLoadedSections runs. A failure also counts as an
 * answer, so sections that did get data are still shown.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TidalLoadCallback implements ListCallback
{
    final TidalHomeFragment fragment;
    
    TidalLoadCallback(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onSuccess(final String s, final int n, final List<TidalMediaItem> list) {
        // The answer is counted before the handler check, so it still advances the count even when
        // its list is not stored.
        TidalHomeFragment.completedRequests++;
        // When mainHandler is null, the list is dropped and nothing is displayed for this answer.
        if (this.fragment.mainHandler == null) {
            return;
        }
        if (s.equals("playlists")) {
            this.fragment.playlists = list;
        }
        else if (s.equals("albums")) {
            this.fragment.albums = list;
        }
        else if (s.equals("tracks")) {
            this.fragment.tracks = list;
        }
        // For example, with totalRequests at 3, the third answer triggers the display whether the
        // earlier ones succeeded or failed. A count past the total also triggers it.
        if (TidalHomeFragment.completedRequests >= TidalHomeFragment.totalRequests) {
            TidalHomeFragment.showLoadedSections(this.fragment);
        }
    }
    
    @Override
    public final void onFailure() {
        TidalHomeFragment.completedRequests++;
        if (TidalHomeFragment.completedRequests >= TidalHomeFragment.totalRequests) {
            TidalHomeFragment.showLoadedSections(this.fragment);
        }
    }
}
