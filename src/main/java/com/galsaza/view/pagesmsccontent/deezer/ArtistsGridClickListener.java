/*
 * Opens a new artist page when a similar-artist cell is tapped, nesting another instance of the
 * same fragment for the chosen artist.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.deezer.DeezerItem;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class ArtistsGridClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The new fragment only stores the item here. Its onResume requests the full detail when
        // the item has no page items.
        DeezerItem deezeritem = fragment.artistsAdapter.getItems().get(i);
        ArtistDetailFragment artistdetailfragment = new ArtistDetailFragment();
        artistdetailfragment.setArtist(deezeritem);
        TrackListFragment.pushFragment(fragment.getActivity(), artistdetailfragment);
    }

    final ArtistDetailFragment fragment;

    ArtistsGridClickListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
