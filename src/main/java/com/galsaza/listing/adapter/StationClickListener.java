/*
 * Preset button handler for a StationAdapter row that passes the station captured at bind time to
 * the adapter's listener, and skips the call when no listener is set.
 */
package com.galsaza.listing.adapter;

import android.view.View;

import com.galsaza.model.o.QingtingItem;

final class StationClickListener implements View.OnClickListener {
    final StationAdapter owner;
    final int position;
    final QingtingItem station;

    StationClickListener(StationAdapter owner, int position, QingtingItem station) {
        this.owner = owner;
        this.position = position;
        this.station = station;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onPresetClick(this.station);
        }
    }
}
