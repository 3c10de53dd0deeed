/*
 * Applies a successful favourite request on the handler's thread. It hides the loading message,
 * flips isFavorite, sets the heart to select_icon_heart, shows a confirmation toast and asks
 * loadPlaylistsAndAlbums to reload.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.tidal.TidalHomeFragment;

final class FavoriteSelectedRunnable implements Runnable {
    final FavoriteRequestCallback outer;

    FavoriteSelectedRunnable(FavoriteRequestCallback parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        // The dialog is hidden before the state changes, unlike StationFavoriteAddedRunnable, which
        // hides it after the icon change.
        WAApplication.instance.showMessageOnUi(outer.outer.getActivity(), false, null);
        // The flag is inverted rather than assigned, so each run flips whatever value it held;
        // running twice restores it.
        outer.outer.isFavorite = !outer.outer.isFavorite;
        outer.outer.heartButton.setBackgroundResource(R.drawable.select_icon_heart);
        WAApplication.instance.showToast(outer.outer.getActivity(), outer.outer.resources.getString(R.string.sourcemanage_tidal_015));

        // A static call, so the reload is not tied to this page's lifecycle.
        TidalHomeFragment.loadPlaylistsAndAlbums();
    }
}
