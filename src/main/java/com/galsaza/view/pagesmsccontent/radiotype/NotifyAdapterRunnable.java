/*
 * Asks the fragment's result adapter to redraw its rows, but only when the list view and the
 * adapter are both non-null; otherwise the run has no effect.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

final class NotifyAdapterRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    NotifyAdapterRunnable(final RadioSearchFragment owner) {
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
        adapter.notifyDataSetChanged();
    }
}
