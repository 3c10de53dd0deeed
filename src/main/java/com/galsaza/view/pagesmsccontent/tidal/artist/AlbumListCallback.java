/*
 * Receives the result of a list request for ArtistDetailFragment: a success hands the returned
 * items to the fragment's handler, and a failure refreshes the favorite state directly.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class AlbumListCallback
    implements ListCallback
{

    final ArtistDetailFragment fragment;

    @Override
    public final void onFailure()
    {
        fragment.postFavoriteState();
    }

    @Override
    public final void onSuccess(String s, int i, List<TidalMediaItem> list)
    {
        // Without a handler the received items are dropped and isLoaded keeps its previous value.
        if (fragment.handler != null)
        {
            fragment.handler.post(new AlbumListUpdateTask(this, list));
        }
    }

    AlbumListCallback(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
