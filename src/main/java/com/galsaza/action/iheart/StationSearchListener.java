/*
 * Receives title-sorted search results with their stream extras, or an error.
 */
package com.galsaza.action.iheart;

import java.util.List;

import com.galsaza.model.iheart.IHeartRadioMapper;

public interface StationSearchListener extends ErrorListener {
    void onStationsFound(List<IHeartRadioMapper> jsonFavorites);
}
