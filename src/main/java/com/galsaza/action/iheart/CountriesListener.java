/*
 * Receives the filtered, name-sorted country list, or an error.
 */
package com.galsaza.action.iheart;

import java.util.List;

import com.galsaza.model.iheart.IHeartBase;

public interface CountriesListener extends ErrorListener {
    void onCountriesLoaded(List<IHeartBase> jsonFavorites);
}
