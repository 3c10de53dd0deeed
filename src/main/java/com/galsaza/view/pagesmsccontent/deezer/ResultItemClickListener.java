/*
 * Opens an artist page when a row of DeezerArtistsFragment's list is tapped. The row position
 * indexes the artists adapter's items, and that item is set on a new ArtistDetailFragment pushed
 * onto the activity.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

final class ResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(android.widget.AdapterView adapterview, View view, int i, long l)
    {
        com.galsaza.model.deezer.DeezerItem deezeritem;
        com.galsaza.view.pagesmsccontent.deezer.ArtistDetailFragment deezerartistfragment;
        // The position must match the adapter's item order, and a null item is passed on
        // unchecked.
        deezeritem = parent.artistsAdapter.getItems().get(i);
        deezerartistfragment = new com.galsaza.view.pagesmsccontent.deezer.ArtistDetailFragment();
        deezerartistfragment.setArtist(deezeritem);
        deezerartistfragment.pushFragment(parent.getActivity(), deezerartistfragment);
    }

    final DeezerArtistsFragment parent;

    ResultItemClickListener(DeezerArtistsFragment deezerartistsfragment) {
        parent = deezerartistsfragment;
    }
}
