/*
 * Runnable that sets the favorite button to the filled or empty favorite drawable and enables or
 * disables it, with both values fixed when the task is built. Since it changes a view, it must run
 * on the UI thread.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

final class FavoriteIconUpdateTask implements Runnable {

    final CreativePlayControlFragment fragment;
    final boolean favorite;
    final boolean enabled;

    FavoriteIconUpdateTask(final CreativePlayControlFragment fragment, boolean isFavorite, boolean isEnabled) {
        this.fragment = fragment;
        this.favorite = isFavorite;
        this.enabled = isEnabled;
    }

    @Override
    public final void run() {
        if (favorite) {
            fragment.favoriteButton.setImageResource(R.drawable.select_niheartradio_favorite);
        } else {
            fragment.favoriteButton.setImageResource(R.drawable.select_niheartradio_unfavorite);
        }
        fragment.favoriteButton.setEnabled(enabled);
    }
}
