/*
 * Callback for the parsed city list, plus the inherited error callback.
 */
package com.galsaza.action.iheart;

import java.util.List;

import com.galsaza.model.iheart.IHeartStationDetail;

public interface CitiesListener extends ErrorListener {
    void onCitiesLoaded(List<IHeartStationDetail> jsonFavorites);
}
