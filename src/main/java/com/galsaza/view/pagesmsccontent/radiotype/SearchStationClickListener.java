/*
 * On a tap in the search results, asks the fragment's loader to load the tapped station by its
 * stationId. It passes the full list and an AddToPlaylistCallback that remembers the tapped
 * position.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class SearchStationClickListener implements ItemClickCallback {

    final RadioSearchFragment owner;

    SearchStationClickListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final int position, final List<RadioStation> results) {
        this.owner.radioSearchLoader.loadStation(results, results.get(position), results.get(position).stationId, new AddToPlaylistCallback(this, position));
    }
}
