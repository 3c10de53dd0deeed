/*
 * Repaints the heart button from isLoaded on the fragment's handler, using the selected drawable
 * for a favorite artist and the default one otherwise.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;

final class FavoriteIconUpdateTask
    implements Runnable
{

    final ArtistDetailFragment fragment;

    FavoriteIconUpdateTask(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void run()
    {
        // isLoaded is read when the task runs, not when it was posted, so the icon reflects the
        // latest value.
        if (fragment.isLoaded)
        {
            fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
            return;
        } else
        {
            fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
            return;
        }
    }
}
