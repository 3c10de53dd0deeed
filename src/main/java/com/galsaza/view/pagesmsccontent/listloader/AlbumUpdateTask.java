package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.MusicSearchAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Applies the merged album search results in the UI.
 * Sorts the album list in descending order, enables the "more" button,
 * shows the empty hint if there are no results and updates the adapter.
 */
final class AlbumUpdateTask implements Runnable {
    final AlbumResultCallback parent;
    final List items;

    AlbumUpdateTask(final AlbumResultCallback parent, final List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public final void run() {
        final MusicSearchAdapter listAdapter = this.parent.fragment.getListAdapter();
        // With no adapter nothing changes, not even albumResults.
        if (listAdapter != null) {
            final AlbumDescendingComparator albumDescendingComparator = new AlbumDescendingComparator(this);
            // The sort is in place with the highest channels first. It is stable, so equal values
            // keep the older albums ahead of the new ones.
            Collections.sort(this.items, albumDescendingComparator);
            this.parent.fragment.moreButton.setBackgroundResource(R.drawable.select_icon_more);
            this.parent.fragment.moreButton.setEnabled(true);
            // The hint is shown for an empty list but is not hidden here otherwise.
            if (this.items.size() <= 0) {
                this.parent.fragment.emptyHint.setVisibility(View.VISIBLE);
            }
            this.parent.fragment.albumResults = this.items;
            listAdapter.setSearchType(1);
            listAdapter.setItems(this.parent.fragment.albumResults);
            listAdapter.notifyDataSetChanged();
        }
    }
}
