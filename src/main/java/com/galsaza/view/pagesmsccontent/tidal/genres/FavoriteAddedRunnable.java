/*
 * Applies a successful favorite request on the handler thread. It flips isFavorite and shows the
 * selected heart drawable, then calls showMessageOnUi and toasts sourcemanage_tidal_017.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.tidal.TidalHomeFragment;

final class FavoriteAddedRunnable implements Runnable {
    final FavoriteActionCallback owner;

    FavoriteAddedRunnable(FavoriteActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The flag is inverted rather than set to true, so it matches the selected drawable only
        // if it was false when the request started.
        this.owner.owner.isFavorite = !this.owner.owner.isFavorite;
        this.owner.owner.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.resources.getString(R.string.sourcemanage_tidal_017));
        // Asks TidalHomeFragment to reload its playlists and albums so they reflect the new
        // favorite.
        TidalHomeFragment.loadPlaylistsAndAlbums();
    }
}
