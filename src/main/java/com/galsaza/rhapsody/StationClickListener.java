/*
 * Carries a row position. A click on that row's more icon calls the adapter's
 * StationSelectListener, if one is set, with the position and the current item list.
 */
package com.galsaza.rhapsody;

import android.view.View;

final class StationClickListener implements View.OnClickListener {
    final StationAdapter outer;
    final int position;

    StationClickListener(StationAdapter stationAdapter, int position) {
        this.outer = stationAdapter;
        this.position = position;
    }
    
    public final void onClick(View view) {
        if (outer.listener != null) {
            outer.listener.onStationAction(position, outer.items);
        }
    }
}
