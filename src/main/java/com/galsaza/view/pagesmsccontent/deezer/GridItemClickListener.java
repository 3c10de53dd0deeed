/*
 * Opens the playlist tapped in a PlaylistGridFragment. It takes the item at the clicked position
 * from the fragment's adapter, builds a DeezerPlaylistFragment for it and pushes that fragment
 * onto the activity's stack.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.deezer.DeezerItem;

final class GridItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    GridItemClickListener(PlaylistGridFragment playlistgridfragment)
    {
        fragment = playlistgridfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        DeezerItem deezeritem = fragment.adapter.getTracks().get(i);
        DeezerPlaylistFragment deezerplaylistfragment = new DeezerPlaylistFragment();
        deezerplaylistfragment.setCurrentEntry(deezeritem);
        // The grid itself and its nested flag are handed over, and PlaylistDeleteCallback later
        // calls removePlaylist on the detail screen's actionListener when editable is set.
        deezerplaylistfragment.setEditable(fragment.nested, fragment);
        TrackListFragment.pushFragment(fragment.getActivity(), deezerplaylistfragment);
    }

    final PlaylistGridFragment fragment;
}
