package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.MusicSearchAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Applies the merged singer/list search results in the UI.
 * Sorts the results in descending order, updates the adapter, and
 * shows an empty hint if there are no results.
 */
final class SingerUpdateTask implements Runnable {
    final SingerResultCallback parent;
    final List items;

    SingerUpdateTask(final SingerResultCallback parent, final List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public final void run() {
        final MusicSearchAdapter listAdapter = this.parent.fragment.getListAdapter();
        // With no adapter nothing changes, not even listResults.
        if (listAdapter != null) {
            final SingerDescendingComparator singerDescendingComparator = new SingerDescendingComparator(this);
            // The sort is in place with the highest channels first. It is stable, so equal values
            // keep the older entries first.
            Collections.sort(this.items, singerDescendingComparator);
            this.parent.fragment.moreButton.setBackgroundResource(R.drawable.select_icon_more);
            this.parent.fragment.moreButton.setEnabled(true);
            // The hint is shown for an empty list but is not hidden here otherwise.
            if (this.items.size() <= 0) {
                this.parent.fragment.emptyHint.setVisibility(View.VISIBLE);
            }
            this.parent.fragment.listResults = this.items;
            listAdapter.setSearchType(2);
            listAdapter.setItems(this.parent.fragment.listResults);
            listAdapter.notifyDataSetChanged();
        }
    }
}
