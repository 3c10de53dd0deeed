/*
 * Opens the album page for a tapped cell of the picks grid.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class PicksGridItemClickListener
    implements AdapterView.OnItemClickListener
{

    PicksGridItemClickListener(RhapsodyPicksGridFragment rhapsodygridfragment)
    {
        fragment = rhapsodygridfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
        // The position is used directly as an index into the fragment's albums list, so that list
        // must hold the albums in the same order as the grid cells.
        albumFragment.setAlbum(fragment.albums.get(i));
        RhapsodyContentFragment.pushFragment(fragment.getActivity(), albumFragment);
    }

    final RhapsodyPicksGridFragment fragment;
}
