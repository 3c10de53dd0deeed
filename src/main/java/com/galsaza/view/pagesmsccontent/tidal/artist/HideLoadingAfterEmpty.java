/*
 * A Runnable for ArtistDetailFragment whose only step clears the on-screen message by calling
 * showMessageOnUi with false and no text.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class HideLoadingAfterEmpty
    implements Runnable
{

    final ArtistDetailFragment fragment;

    HideLoadingAfterEmpty(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
