/*
 * Runs on the handler when adding the artist to favorites fails: it clears the on-screen message
 * and shows the failure toast, leaving isLoaded and the heart icon as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteAddFailTask
    implements Runnable
{

    final ArtistCallback callback;

    FavoriteAddFailTask(ArtistCallback artistcallback)
    {
        callback = artistcallback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(callback.fragment.getActivity(), callback.fragment.resources.getString(R.string.sourcemanage_tidal_018));
    }
}
