package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.adapter.MusicSearchAdapter;

/**
 * Clears the search result adapter data set and notifies change.
 * Unlike {@link ClearAdapterTask}, the list stays attached to the adapter.
 */
final class ClearAdapterRefreshTask implements Runnable {
    final SearchFragment fragment;

    ClearAdapterRefreshTask(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Nothing happens until the list view exists.
        if (this.fragment.listView != null) {
            final MusicSearchAdapter listAdapter = this.fragment.getListAdapter();
            if (listAdapter != null) {
                if (listAdapter.getItems() != null) {
                    // Items may be null; the adapter keeps its emptied list, just as
                    // ResetAdapterTask leaves it.
                    listAdapter.getItems().clear();
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }
}
