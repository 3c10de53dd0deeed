/*
 * Opens an album page when a cell in the artist page's albums grid is tapped. The item at the
 * tapped position in the fragment's album adapter goes to a new album fragment, which is pushed
 * onto the activity.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.deezer.DeezerItem;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class ArtistAlbumsClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i indexes the adapter's current list, which showAlbums set from the albums
        // item's page items.
        DeezerItem deezeritem = fragment.albumAdapter.getItems().get(i);
        DeezerAlbumFragment deezeralbumfragment = new DeezerAlbumFragment();
        deezeralbumfragment.setAlbum(deezeritem);
        TrackListFragment.pushFragment(fragment.getActivity(), deezeralbumfragment);
    }

    final ArtistDetailFragment fragment;

    ArtistAlbumsClickListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
