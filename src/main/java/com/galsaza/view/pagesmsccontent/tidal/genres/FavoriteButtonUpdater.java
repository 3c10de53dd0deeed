/*
 * Sets the heart button's background to the selected or default favourite drawable according to
 * isFavorite. ContentRequestCallback, ContentResultHandler and refreshFavoriteButton post it
 * through the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;

final class FavoriteButtonUpdater implements Runnable {
    final TidalTracksFragment fragment;

    FavoriteButtonUpdater(TidalTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.isFavorite) {
            this.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
            return;
        }

        this.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
    }
}
