/*
 * Runnable that pushes a display mode and an item list into the main fragment's adapter and then
 * redraws the list.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.listing.adapter.QingtingMainAdapter;

import java.util.List;

final class AdapterRefreshTask implements Runnable {
    final QingtingMainFragment owner;
    final int mode;
    final List items;

    AdapterRefreshTask(QingtingMainFragment owner, int mode, List items) {
        this.owner = owner;
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final void run() {
        QingtingMainAdapter adapter = this.owner.getMainAdapter();
        // Without an adapter there is nothing to update, so the mode, the items and the redraw are
        // all skipped.
        if (adapter == null) return;
        adapter.setMode(this.mode);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
    }
}
