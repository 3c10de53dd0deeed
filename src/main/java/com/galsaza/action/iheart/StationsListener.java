/*
 * Receives a city's title-sorted live stations, or an error.
 */
package com.galsaza.action.iheart;

import java.util.List;

import com.galsaza.model.iheart.IHeartStation;

public interface StationsListener extends ErrorListener {
    void onStationsLoaded(List<IHeartStation> jsonFavorites);
}
