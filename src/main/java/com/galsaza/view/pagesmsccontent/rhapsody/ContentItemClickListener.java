/*
 * Opens a new artist page for a tapped row of the related-content list. The item comes from the
 * first non-empty list in the owner's search results, in the order artists, albums, playlists,
 * tracks. TopContentCallback fills the adapter in the same order, so position i matches the row
 * shown.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class ContentItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    ContentItemClickListener(RhapsodyArtistFragment rhapsodyartistfragment)
    {
        owner = rhapsodyartistfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        RhapsodyArtistFragment artistFragment = new RhapsodyArtistFragment();
        if (owner.sourceInfo.artists != null && owner.sourceInfo.artists.size() > 0)
        {
            artistFragment.setArtist(owner.sourceInfo.artists.get(i));
        } else
        if (owner.sourceInfo.albums != null && owner.sourceInfo.albums.size() > 0)
        {
            artistFragment.setArtist(owner.sourceInfo.albums.get(i));
        } else
        if (owner.sourceInfo.playlists != null && owner.sourceInfo.playlists.size() > 0)
        {
            artistFragment.setArtist(owner.sourceInfo.playlists.get(i));
        } else
        if (owner.sourceInfo.tracks != null && owner.sourceInfo.tracks.size() > 0)
        {
            artistFragment.setArtist(owner.sourceInfo.tracks.get(i));
        }
        // If every list is null or empty, the new fragment is pushed with no artist set.
        RhapsodyContentFragment.pushFragment(owner.getActivity(), artistFragment);
    }

    final RhapsodyArtistFragment owner;
}
