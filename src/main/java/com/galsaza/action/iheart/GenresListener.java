/*
 * Receives the keyword-sorted genre list, or an error.
 */
package com.galsaza.action.iheart;

import java.util.List;

import com.galsaza.model.iheart.IHeartParams;

public interface GenresListener extends ErrorListener {
    void onGenresLoaded(List<IHeartParams> jsonFavorites);
}
