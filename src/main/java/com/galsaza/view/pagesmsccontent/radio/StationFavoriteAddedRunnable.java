/*
 * Applies a successful heart toggle on the handler's thread. It flips isFavorite, sets the
 * selected heart drawable, hides the loading message, shows a confirmation toast and asks
 * loadPlaylistsAndAlbums to reload.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.tidal.TidalHomeFragment;

final class StationFavoriteAddedRunnable implements Runnable {
    final HeartToggleCallback outer;

    StationFavoriteAddedRunnable(HeartToggleCallback parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        // The flag is inverted, not assigned, so each successful response flips it exactly once.
        outer.outer.isFavorite = !outer.outer.isFavorite;
        outer.outer.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
        WAApplication.instance.showMessageOnUi(outer.outer.getActivity(), false, null);
        WAApplication.instance.showToast(outer.outer.getActivity(), outer.outer.resources.getString(R.string.sourcemanage_tidal_017));

        TidalHomeFragment.loadPlaylistsAndAlbums();
    }
}
