/*
 * Requests the user's favorites of type "artists" from TidalApi with the fragment's user and
 * session ids, and delivers the result to playerCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.TidalApi;

final class LoadArtistImageTask
    implements Runnable
{

    final ArtistDetailFragment fragment;

    LoadArtistImageTask(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void run()
    {
        // No request is made for any other sourceType; sourceType must be non-null.
        if (fragment.sourceType.equals("artists"))
        {
            TidalApi.getFavoriteTracks(fragment.requestInfo.userId, "artists", fragment.requestInfo.sessionId, "320x214", 100, fragment.playerCallback);
        }
    }
}
