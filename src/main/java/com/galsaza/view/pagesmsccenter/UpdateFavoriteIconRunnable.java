/*
 * Shows the favorite or unfavorite drawable on the fragment's favorite button and applies the
 * enabled value to it. Both values are fixed at construction, so one instance always shows the
 * same state. It changes views, so it must run on the UI thread.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

final class UpdateFavoriteIconRunnable implements Runnable {
    final PlayControlFragment owner;
    final boolean favorite;
    final boolean enabled;

    UpdateFavoriteIconRunnable(PlayControlFragment fragment, boolean favorite, boolean enabled) {
        this.owner = fragment;
        this.favorite = favorite;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        if (this.favorite) {
            this.owner.setFavoriteIcon(R.drawable.select_niheartradio_favorite);
        } else {
            this.owner.setFavoriteIcon(R.drawable.select_niheartradio_unfavorite);
        }
        this.owner.favoriteButton.setEnabled(this.enabled);
    }
}
