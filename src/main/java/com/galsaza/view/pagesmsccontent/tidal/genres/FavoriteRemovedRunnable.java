/*
 * Applies a successful favorite removal on the handler thread. It calls showMessageOnUi, flips
 * isFavorite, shows the default heart drawable, toasts sourcemanage_tidal_015 and reloads
 * TidalHomeFragment's playlists and albums.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.tidal.TidalHomeFragment;

final class FavoriteRemovedRunnable implements Runnable {
    final FavoriteToggleCallback owner;

    FavoriteRemovedRunnable(FavoriteToggleCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        // The flag is inverted, not cleared, so it agrees with the default drawable set next only
        // if it was true before the request.
        this.owner.owner.isFavorite = !this.owner.owner.isFavorite;
        this.owner.owner.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
        WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.resources.getString(R.string.sourcemanage_tidal_015));
        TidalHomeFragment.loadPlaylistsAndAlbums();
    }
}
