/*
 * Applies an artist result that the artist callback posted, but only if the artist tab is still
 * selected. It copies the items into the fragment's artist cache, which tab switches reuse, and
 * rebuilds the list from them.
 */
package com.galsaza.view.pagesmsccontent.charts;

import java.util.List;

final class ArtistListUpdater implements Runnable {
    final ChartsFragment owner;
    final List items;

    ArtistListUpdater(ChartsFragment chartsFragment, List list) {
        this.owner = chartsFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        if (ChartsFragment.tabMode == 2) {
            if (this.owner.artistItems != null) {
                this.owner.artistItems.clear();
                this.owner.artistItems.addAll(this.items);
            }
            // Detaching before the reset and reattaching afterwards makes the list drop its old
            // rows and build new ones from the new data.
            this.owner.listView.setAdapter(null);
            this.owner.adapter.reset();
            this.owner.adapter.setMode(ChartsFragment.tabMode);
            this.owner.adapter.setSingers(this.items);
            this.owner.listView.setAdapter(this.owner.adapter);
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
