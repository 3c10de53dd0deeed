/*
 * Handles clicks on the third list by passing the tapped position and stationsListC, the list of
 * at most three shown entries, to openPlaylistTracks.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class ThirdItemClickListener implements AdapterView.OnItemClickListener {
    final StationDetailFragment outer;

    ThirdItemClickListener(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        outer.openPlaylistTracks(position, outer.stationsListC);
    }
}
