/*
 * Opens the album page for a tapped entry in the related albums list of the post detail page.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class PostAlbumItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Null, empty or out-of-range positions are ignored. With three related albums, position 3
        // fails the i >= size() test and nothing opens, while positions 0 to 2 index relatedAlbums
        // directly.
        if(fragment.relatedAlbums == null || fragment.relatedAlbums.size() == 0 || i < 0 || i >= fragment.relatedAlbums.size())
        {
            return;
        } else
        {
            RhapsodyAlbumFragment rhapsodyalbumfragment = new RhapsodyAlbumFragment();
            rhapsodyalbumfragment.setAlbum(fragment.relatedAlbums.get(i));
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyalbumfragment);
            return;
        }
    }

    PostAlbumItemClickListener(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
