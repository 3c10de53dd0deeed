/*
 * Empties the adapter's current item list in place and refreshes the view, keeping the same list
 * object attached. It does nothing when the list view or the adapter is missing.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.adapter.MusicSearchAdapter;

/**
 * Clears the adapter content and notifies the change.
 */
final class ResetAdapterTask implements Runnable {
    final SearchFragment fragment;

    ResetAdapterTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.listView != null) {
            final MusicSearchAdapter listAdapter = this.fragment.getListAdapter();
            if (listAdapter != null) {
                if (listAdapter.getItems() != null) {
                    listAdapter.getItems().clear();
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }
}
