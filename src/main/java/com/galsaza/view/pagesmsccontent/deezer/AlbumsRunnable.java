/*
 * Deferred step that hands an albums item to the artist detail fragment's showAlbums.
 * applyArtistDetail posts it to handler9 with a 500 ms delay.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.deezer.DeezerItem;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class AlbumsRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        fragment.showAlbums(item);
    }

    /**
     * Captured at construction, so later reassignments of the fragment's albumsItem do not change
     * what runs.
     */
    final DeezerItem item;
    final ArtistDetailFragment fragment;

    AlbumsRunnable(ArtistDetailFragment artistdetailfragment, DeezerItem deezeritem)
    {
        fragment = artistdetailfragment;
        item = deezeritem;
    }
}
