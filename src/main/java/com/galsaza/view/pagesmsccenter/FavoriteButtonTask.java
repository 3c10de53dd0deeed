/*
 * Runnable that sets the favorite button's icon and enabled state on the fragment. It is meant to
 * be posted after a favorite lookup finishes.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

final class FavoriteButtonTask implements Runnable {

    final DefaultPlayControlFragment fragment;
    final boolean favorite;
    final boolean enabled;

    FavoriteButtonTask(DefaultPlayControlFragment fragment, boolean favorite, boolean enabled) {
        this.fragment = fragment;
        this.favorite = favorite;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // A favorite shows the filled icon with flag 1; a non-favorite shows the empty icon with
        // flag 0.
        if (this.favorite) {
            this.fragment.setFavoriteIcon(R.drawable.select_niheartradio_favorite, 1);
        } else {
            this.fragment.setFavoriteIcon(R.drawable.select_niheartradio_unfavorite, 0);
        }
        // The enabled state is applied after the icon, so the button is re-enabled only together
        // with its final look.
        this.fragment.favoriteButton.setEnabled(this.enabled);
    }
}
