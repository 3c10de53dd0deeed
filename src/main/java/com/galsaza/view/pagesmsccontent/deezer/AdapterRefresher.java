/*
 * Runnable that tells the artist detail fragment's track adapter its data changed. The fragment
 * posts it on a fragment-hide menu event.
 */
package com.galsaza.view.pagesmsccontent.deezer;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class AdapterRefresher
    implements Runnable
{

    @Override
    public final void run()
    {
        // The adapter stays null until setupViews creates it.
        if(fragment.trackAdapter != null)
            fragment.trackAdapter.notifyDataSetChanged();
    }

    final ArtistDetailFragment fragment;

    AdapterRefresher(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
