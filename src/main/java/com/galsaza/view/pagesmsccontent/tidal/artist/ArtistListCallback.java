/*
 * Reports the outcome of a favorite request for the artist page by posting either a removal
 * success task or a removal failure task on the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

final class ArtistListCallback
    implements FavoriteCallback
{

    final ArtistDetailFragment fragment;

    @Override
    public final void onFailure()
    {
        // With no handler nothing is posted, so no toast appears and isLoaded stays unchanged.
        if (fragment.handler != null)
        {
            fragment.handler.post(new FavoriteRemoveFailTask(this));
        }
    }

    @Override
    public final void onSuccess(String s)
    {
        if (fragment.handler != null)
        {
            fragment.handler.post(new FavoriteRemoveSuccessTask(this));
        }
    }

    ArtistListCallback(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
