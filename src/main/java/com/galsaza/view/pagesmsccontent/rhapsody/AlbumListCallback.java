/*
 * Handles the result of the artist's top-albums request. A non-empty list goes to the artist
 * fragment's album section. Every outcome, including an empty list, null or an error, marks albums
 * as loaded and asks the fragment to reveal its content once all sections have reported.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class AlbumListCallback
    implements ListCallback<Album>
{

    final RhapsodyArtistFragment fragment;
    private int errorCount;

    @Override
    public final void onError(Throwable throwable)
    {
        // Counts consecutive failures; a successful load resets the count to zero.
        errorCount = errorCount + 1;
        RhapsodyArtistFragment.markAlbumsLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        if (errorCount >= 3)
        {
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final void onLoaded(List<Album> list)
    {
        errorCount = 0;
        if (list == null || list.size() == 0)
        {
            // Null and empty results never inflate the album section, so an artist with no albums
            // shows no album block.
            RhapsodyArtistFragment.markAlbumsLoaded();
            RhapsodyArtistFragment.showContentIfLoaded(fragment);
            return;
        } else
        {
            if (fragment.albumsLayout == null)
            {
                // The album section is inflated only when the first non-empty result arrives.
                RhapsodyArtistFragment.inflateAlbums(fragment);
            }
            // Stored so that AlbumItemClickListener can map a tapped row back to its album.
            fragment.albums = list;
            fragment.albumsAdapter.setAlbums(list);
            RhapsodyArtistFragment.markAlbumsLoaded();
            RhapsodyArtistFragment.showContentIfLoaded(fragment);
            return;
        }
    }

    AlbumListCallback(RhapsodyArtistFragment rhapsodyartistfragment)
    {
        fragment = rhapsodyartistfragment;
        errorCount = 0;
    }
}
