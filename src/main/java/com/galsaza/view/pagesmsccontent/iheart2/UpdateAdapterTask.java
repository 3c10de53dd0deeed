/*
 * Pushes a list into the fragment's song adapter on the handler, then refreshes the rows and the
 * header.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.SongSearchAdapter;

import java.util.List;

final class UpdateAdapterTask implements Runnable {
    final AlbumDetailFragment fragment;
    final List items;

    UpdateAdapterTask(AlbumDetailFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        SongSearchAdapter adapter = fragment.getListAdapter();
        // With no adapter, the update and the header refresh are both skipped.
        if (adapter != null) {
            adapter.setSongs(this.items);
            adapter.notifyDataSetChanged();
            fragment.updateHeaderVisibility();
        }
    }
}
