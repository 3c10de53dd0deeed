/*
 * Applies a loaded page to SeeAllArtistsFragment on the handler's thread. It ends the
 * pull-to-refresh indicator and appends the page's tracks to the fragment's artists list. Then it
 * shows either the empty state or the whole accumulated list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.data.search.Track;
import com.galsaza.model.data.search.TrackList;

import java.util.ArrayList;
import java.util.List;

final class UpdateResultRunnable implements Runnable {
    final ArtistsLoadCallback owner;
    final List items;

    UpdateResultRunnable(ArtistsLoadCallback owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        /* Update our artist list. */
        owner.fragment.listView.onRefreshComplete();
        if (items != null) {
            // The first element must be a TrackList; its tracks are appended, so successive pages
            // accumulate rather than replace each other.
            TrackList trackList = (TrackList) items.get(0);
            List<Track> artists = trackList.tracks;
            if (owner.fragment.artists == null) {
                owner.fragment.artists = new ArrayList<>();
            }
            if (artists != null && artists.size() > 0) {
                owner.fragment.artists.addAll(artists);
            }
        }

        // Null items still reach this check, which shows the empty state only when nothing was
        // loaded before either.
        if (owner.fragment.artists == null || owner.fragment.artists.size() == 0) {
            /* Nothing loaded: show the empty state. */
            owner.fragment.showEmptyState(true);
        } else {
            /* Show the loaded items. */
            owner.fragment.showEmptyState(false);
            owner.fragment.adapter.setItems(owner.fragment.artists);
            owner.fragment.adapter.notifyDataSetChanged();
        }
    }
}
