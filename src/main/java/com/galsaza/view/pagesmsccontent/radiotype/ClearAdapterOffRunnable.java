/*
 * Empties the result adapter's item list and redraws it. Nothing happens if the fragment has no
 * list view or no result adapter.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

final class ClearAdapterOffRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    ClearAdapterOffRunnable(final RadioSearchFragment owner) {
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
        // A null item list is left alone, but the adapter is still told to redraw.
        if (adapter.getItems() != null) {
            adapter.getItems().clear();
        }
        adapter.notifyDataSetChanged();
    }
}
