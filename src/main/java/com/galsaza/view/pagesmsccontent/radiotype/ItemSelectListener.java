/*
 * Serves as the adapter's row callback. It resolves the tapped station through ContentLoader and
 * hands the row index to PlaylistLoadCallback for playback.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ItemSelectListener implements ItemClickCallback {
    final RadioGenreFragment parent;

    @Override
    public final void onItemClick(final int n, final List<RadioStation> list) {
        // The index n must be valid for list, because list.get(n) runs before any request is made.
        this.parent.dataSource.resolveStation(list, list.get(n), list.get(n).stationId, new
                PlaylistLoadCallback(this, n));
    }

    ItemSelectListener(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}
