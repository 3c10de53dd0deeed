/*
 * Runs on the handler after a favorite is removed. It hides the message, flips heartEnabled, swaps
 * the heart drawable, toasts the removed string and has the home fragment reload its playlists and
 * albums.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.tidal.TidalHomeFragment;

final class FavoriteRemovedRunnable implements Runnable
{
    final FavoriteRemoveCallback callback;
    
    FavoriteRemovedRunnable(final FavoriteRemoveCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
        this.callback.fragment.heartEnabled = !this.callback.fragment.heartEnabled;
        // The removed state uses select_icon_heart, not the default drawable that
        // FavoriteIconRunnable sets for a false flag.
        this.callback.fragment.heartButton.setBackgroundResource(R.drawable.select_icon_heart);
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), this.callback.fragment.resources.getString(R.string.sourcemanage_tidal_015));
        TidalHomeFragment.loadPlaylistsAndAlbums();
    }
}
