/*
 * Task for the background thread that onActivityCreated starts; it only calls loadTracks, which
 * hands its result back through the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class ArtistLoadRunnable
    implements Runnable
{

    final ArtistDetailsFragment fragment;

    ArtistLoadRunnable(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }

    @Override
    public final void run()
    {
        fragment.loadTracks();
    }
}
