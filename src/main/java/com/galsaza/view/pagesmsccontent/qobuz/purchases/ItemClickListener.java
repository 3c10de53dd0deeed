/*
 * Opens the album detail page when a purchased album row is tapped, converting the tapped Track
 * into the song info the detail fragment takes.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.adapter3.OnAlbumClickListener;
import com.galsaza.model.data.search.Track;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class ItemClickListener
    implements OnAlbumClickListener
{

    ItemClickListener(PurchasedAlbumsFragment purchasedalbumsfragment1)
    {
        purchasedalbumsfragment = purchasedalbumsfragment1;
    }

    @Override
    public final void onItemClick(int i)
    {
        // The position indexes displayedAlbums, the list last handed to the adapter, so the two
        // must stay in step; a non-Track entry throws ClassCastException.
        Track track = (Track)purchasedalbumsfragment.displayedAlbums.get(i);
        AlbumDetailFragment albumdetailfragment = new AlbumDetailFragment();
        albumdetailfragment.setAlbum(Track.toSongInfo(track));
        BaseChartsFragment.replaceFragment(purchasedalbumsfragment.getActivity(), albumdetailfragment);
    }

    final PurchasedAlbumsFragment purchasedalbumsfragment;
}
