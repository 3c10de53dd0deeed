/*
 * Clears the items held by the fragment's result adapter and asks it to redraw. It returns early
 * when either the list view or the adapter is null.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

final class ClearAdapterOnRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    ClearAdapterOnRunnable(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.listView == null) {
            return;
        }
        RadioListAdapter adapter = this.owner.getResultAdapter();
        if (adapter == null) {
            return;
        }
        // When getItems gives null there is nothing to clear, and notifyDataSetChanged still runs.
        if (adapter.getItems() != null) {
            adapter.getItems().clear();
        }
        adapter.notifyDataSetChanged();
    }
}
