/*
 * Receives the station item whose preset button was clicked in StationAdapter.
 */
package com.galsaza.listing.adapter;

import com.galsaza.model.o.QingtingItem;

public interface OnStationPresetListener {
    void onPresetClick(QingtingItem qingtingItem);
}
