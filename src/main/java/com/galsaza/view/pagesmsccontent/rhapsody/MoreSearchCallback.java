/*
 * Handles the search results requested by RhapsodyMoreFragment.loadResults and binds them to the
 * fragment's list view. The type string passed back with the results decides which list field is
 * stored and which adapter is built. A new adapter is created and installed only for a non-null,
 * non-empty list. Both outcomes dismiss the loading message first through showMessageOnUi.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.TokenListCallback;
import com.galsaza.rhapsody.RhapsodySearchAlbumAdapter;
import com.galsaza.rhapsody.RhapsodySearchArtistAdapter;
import com.galsaza.rhapsody.TrackAdapter;
import com.galsaza.rhapsody.SearchAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class MoreSearchCallback
    implements TokenListCallback
{

    MoreSearchCallback(RhapsodyMoreFragment rhapsodymorefragment)
    {
        fragment = rhapsodymorefragment;
    }

    @Override
    public final void onError(String s)
    {
        // An error only dismisses the loading message. The list keeps its current adapter, and
        // nothing is requested again.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onLoaded(List list, String type, String query)
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // A type other than artist, track, album or playlist leaves the fragment unchanged.
        if (type.equals("artist"))
        {
            // The list is stored even when it is null or empty, so MoreItemClickListener's checks
            // then block taps on rows the old adapter still shows. Only a non-empty result
            // replaces the adapter.
            fragment.artists = list;
            if (fragment.artists != null && fragment.artists.size() > 0)
            {
                fragment.artistAdapter = new RhapsodySearchArtistAdapter(fragment);
                fragment.artistAdapter.setArtists(fragment.artists);
                fragment.listView.setAdapter(fragment.artistAdapter);
            }
        } else
        if (type.equals("track"))
        {
            fragment.tracks = list;
            if (fragment.tracks != null && fragment.tracks.size() > 0)
            {
                fragment.trackAdapter = new TrackAdapter(fragment);
                fragment.trackAdapter.setTracks(fragment.tracks);
                fragment.listView.setAdapter(fragment.trackAdapter);
            }
        } else
        if (type.equals("album"))
        {
            fragment.albums = list;
            if (fragment.albums != null && fragment.albums.size() > 0)
            {
                fragment.albumAdapter = new RhapsodySearchAlbumAdapter(fragment);
                fragment.albumAdapter.setAlbums(fragment.albums);
                fragment.listView.setAdapter(fragment.albumAdapter);
            }
        } else
        if (type.equals("playlist"))
        {
            fragment.playlists = list;
            if (fragment.playlists != null && fragment.playlists.size() > 0)
            {
                fragment.playlistAdapter = new SearchAdapter(fragment);
                fragment.playlistAdapter.setItems(fragment.playlists);
                fragment.listView.setAdapter(fragment.playlistAdapter);
            }
        }
    }

    final RhapsodyMoreFragment fragment;
}
