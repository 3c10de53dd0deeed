/*
 * Runs on the handler after a successful favorite add. It flips heartEnabled, shows the selected
 * heart drawable, hides the message and toasts the added string. It then calls the static
 * loadPlaylistsAndAlbums on the home fragment so that list is loaded again.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.tidal.TidalHomeFragment;

final class FavoriteAddedRunnable implements Runnable
{
    final FavoriteAddCallback callback;
    
    FavoriteAddedRunnable(final FavoriteAddCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // The flag is toggled rather than set; FavoriteIconRunnable and the remove path read and
        // flip the same flag.
        this.callback.fragment.heartEnabled = !this.callback.fragment.heartEnabled;
        this.callback.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
        WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), this.callback.fragment.resources.getString(R.string.sourcemanage_tidal_017));
        TidalHomeFragment.loadPlaylistsAndAlbums();
    }
}
