/*
 * Replaces TidalTabsFragment's adapter list with the given one and calls notifyDataSetChanged, so
 * the swap and the redraw happen together in the thread that runs it.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import java.util.List;

final class UpdateListRunnable implements Runnable {

    final List items;
    final TidalTabsFragment fragment;

    @Override
    public final void run() {
        fragment.adapter.setItems(items);
        fragment.adapter.notifyDataSetChanged();
    }

    UpdateListRunnable(TidalTabsFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
