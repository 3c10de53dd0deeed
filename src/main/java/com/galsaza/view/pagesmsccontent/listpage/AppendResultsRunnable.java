/*
 * Runs on the fragment's handler after an album load succeeds. It pushes the merged album list
 * into the shared adapter in display mode 1 and stores that list as the fragment's albums.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;
import com.galsaza.adapter.SearchResultAdapter;

import java.util.List;

final class AppendResultsRunnable implements Runnable {

    final ListLoadCallback parent;
    final List items;

    AppendResultsRunnable(final ListLoadCallback parent, final List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public final void run() {
        SearchResultAdapter adapter = this.parent.fragment.getSongAdapter();
        if (adapter != null) {
            // An empty list shows the empty label, and nothing in this method hides it again.
            if (this.items.size() <= 0) {
                this.parent.fragment.emptyLabel.setVisibility(View.VISIBLE);
            }
            adapter.setDisplayMode(1);
            adapter.setSongs(this.items);
            adapter.notifyDataSetChanged();
            this.parent.fragment.albums = this.items;
            this.parent.fragment.postEmptyViewUpdate();
        }
    }
}
