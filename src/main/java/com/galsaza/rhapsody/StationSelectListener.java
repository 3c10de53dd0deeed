/*
 * Callback receiving a clicked station's position together with the whole item list.
 */
package com.galsaza.rhapsody;

import com.galsaza.model.rhapsody.RhapsodyArtistItem;

import java.util.List;

public interface StationSelectListener {
    void onStationAction(int position, List<RhapsodyArtistItem> items);
}
