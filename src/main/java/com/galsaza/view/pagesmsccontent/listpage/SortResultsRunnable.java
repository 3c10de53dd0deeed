/*
 * Sorts a fetched song list by descending channel count using ResultComparator. It then shows the
 * list in display mode 0 and stores it as the fragment's songs before refreshing the play state.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;
import com.galsaza.adapter.SearchResultAdapter;

import java.util.Collections;
import java.util.List;

final class SortResultsRunnable implements Runnable {

    final SingerSongsFragment fragment;
    final List items;

    SortResultsRunnable(final SingerSongsFragment fragment, final List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        SearchResultAdapter adapter = this.fragment.getSongAdapter();
        // Without an adapter nothing is sorted or stored.
        if (adapter != null) {
            ResultComparator comparator = new ResultComparator(this);
            // The list is sorted in place, so the adapter and the fragment's songs field end up
            // holding the same sorted list object.
            Collections.sort(this.items, comparator);
            if (this.items == null || this.items != null && this.items.size() <= 0) {
                this.fragment.emptyLabel.setVisibility(View.VISIBLE);
            }
            adapter.setDisplayMode(0);
            adapter.setSongs(this.items);
            adapter.notifyDataSetChanged();
            this.fragment.songs = this.items;
            this.fragment.refreshPlayState();
            this.fragment.postEmptyViewUpdate();
        }
    }
}
