package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.adapter.MusicSearchAdapter;

/**
 * Clears the search result adapter data set, detaches the list from the
 * adapter and notifies the change.
 */
final class ClearAdapterTask implements Runnable {
    final SearchFragment fragment;

    ClearAdapterTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Nothing happens until the list view exists.
        if (this.fragment.listView != null) {
            final MusicSearchAdapter listAdapter = this.fragment.getListAdapter();
            if (listAdapter != null) {
                // Clearing before dropping the list also empties any other reference to that same
                // list instance.
                if (listAdapter.getItems() != null) {
                    listAdapter.getItems().clear();
                }
                listAdapter.setItems(null);
                listAdapter.notifyDataSetChanged();
            }
        }
    }
}
