/*
 * Deferred step that hands the related-artists item to the detail fragment's showArtists.
 * applyArtistDetail posts it to handler9 with a 500 ms delay.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.deezer.DeezerItem;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class ArtistsRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        fragment.showArtists(item);
    }

    final DeezerItem item;
    /**
     * Fragment whose similar artists section is filled.
     */
    final ArtistDetailFragment fragment;

    ArtistsRunnable(ArtistDetailFragment artistdetailfragment, DeezerItem deezeritem)
    {
        fragment = artistdetailfragment;
        item = deezeritem;
    }
}
