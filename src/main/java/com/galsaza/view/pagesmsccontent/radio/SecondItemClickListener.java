/*
 * Handles clicks on the second station list by passing the tapped position and stationsListB, the
 * list of at most three shown entries, to openPlaylistStation.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class SecondItemClickListener implements AdapterView.OnItemClickListener {
    final StationDetailFragment outer;

    SecondItemClickListener(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.openPlaylistStation(position, outer.stationsListB);
    }
}
