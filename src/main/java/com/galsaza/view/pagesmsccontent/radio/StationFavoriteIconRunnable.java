/*
 * Draws the heart button from isFavorite, using the selected drawable when it is true and the
 * default one otherwise. ResultAssignCallback posts it after setCurrentStations has set the flag,
 * so the icon reflects that answer.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;

final class StationFavoriteIconRunnable implements Runnable {
    final StationDetailFragment outer;

    StationFavoriteIconRunnable(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        if (outer.isFavorite) {
            outer.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
        } else {
            outer.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
        }
    }
}
