/*
 * Opens a detail page for a tapped row in RhapsodyMoreFragment's list. The fragment's contentType
 * picks which of its four result lists the row index refers to. The matching detail fragment is
 * pushed with pushFragment on the fragment's activity. Taps on the header, past the end of the
 * list, or on an empty or null list are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

final class MoreItemClickListener
    implements AdapterView.OnItemClickListener
{

    MoreItemClickListener(RhapsodyMoreFragment rhapsodymorefragment)
    {
        fragment = rhapsodymorefragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // position 0 is the list header
        int position = i - 1;
        // Tapping row 3 gives index 2, while the header row gives -1 and nothing happens.
        if (position >= 0)
        {
            if (fragment.contentType == 0)
            {
                // The size bound is needed because MoreSearchCallback stores a new list even when
                // it is empty but keeps the old adapter, so the rows on screen can outnumber the
                // stored items.
                if (fragment.artists != null && fragment.artists.size() != 0 && position < fragment.artists.size())
                {
                    Artist artist = fragment.artists.get(position);
                    RhapsodyArtistFragment artistFragment = new RhapsodyArtistFragment();
                    artistFragment.setArtist(artist);
                    RhapsodyContentFragment.pushFragment(fragment.getActivity(), artistFragment);
                }
            } else
            if (fragment.contentType == 1)
            {
                if (fragment.tracks != null && fragment.tracks.size() != 0 && position < fragment.tracks.size())
                {
                    Track track = fragment.tracks.get(position);
                    // A track opens the album that contains it, with the track's key passed as the
                    // selected track. A track with no album opens nothing.
                    if (track.album != null)
                    {
                        RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
                        albumFragment.setSelectedTrackId(track.key);
                        albumFragment.setAlbum(track.album);
                        RhapsodyContentFragment.pushFragment(fragment.getActivity(), albumFragment);
                    }
                }
            } else
            if (fragment.contentType == 2)
            {
                if (fragment.albums != null && fragment.albums.size() != 0 && position < fragment.albums.size())
                {
                    Album album = fragment.albums.get(position);
                    RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
                    albumFragment.setAlbum(album);
                    RhapsodyContentFragment.pushFragment(fragment.getActivity(), albumFragment);
                }
            } else
            if (fragment.contentType == 3 && fragment.playlists != null && fragment.playlists.size() != 0 && position < fragment.playlists.size())
            {
                Playlist playlist = fragment.playlists.get(position);
                RhapsodyPlaylistFragment playlistFragment = new RhapsodyPlaylistFragment();
                playlistFragment.setPlaylist(playlist);
                RhapsodyContentFragment.pushFragment(fragment.getActivity(), playlistFragment);
            }
        }
    }

    final RhapsodyMoreFragment fragment;
}
