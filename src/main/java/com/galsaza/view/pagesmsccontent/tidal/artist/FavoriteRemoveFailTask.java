/*
 * Runs on the handler when removing the artist from favorites fails, clearing the on-screen
 * message and showing the failure toast without touching isLoaded or the heart icon.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteRemoveFailTask
    implements Runnable
{

    final ArtistListCallback callback;

    FavoriteRemoveFailTask(ArtistListCallback artistlistcallback)
    {
        callback = artistlistcallback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(callback.fragment.getActivity(), callback.fragment.resources.getString(R.string.sourcemanage_tidal_016));
    }
}
