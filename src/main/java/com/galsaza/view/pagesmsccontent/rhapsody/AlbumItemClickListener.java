/*
 * Opens an album page when a row in the artist page's album list is tapped, pushing a new album
 * fragment onto the owning activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Album;

final class AlbumItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
        // Position i indexes the fragment's albums list directly, so that list must hold the same
        // albums, in the same order, as the rows on screen.
        albumFragment.setAlbum(fragment.albums.get(i));
        RhapsodyContentFragment.pushFragment(fragment.getActivity(), albumFragment);
    }

    final RhapsodyArtistFragment fragment;

    AlbumItemClickListener(RhapsodyArtistFragment rhapsodyartistfragment)
    {
        fragment = rhapsodyartistfragment;
    }
}
