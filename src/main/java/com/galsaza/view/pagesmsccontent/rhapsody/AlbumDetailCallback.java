/*
 * Receives the album-detail reply for the album page. An error hides the info header. A result
 * either merges into the library album or replaces the album, and then refreshes the track list,
 * the album info and the playing state.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import com.galsaza.action.rhapsody.PairCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;

final class AlbumDetailCallback
    implements PairCallback
{
    final RhapsodyAlbumFragment owner;
    /**
     * Counts errors since the last result; each result resets it to zero.
     */
    private int retryCount;

    public final void onValue(Object key)
    {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        retryCount = 1 + retryCount;
        owner.infoHeaderView.setVisibility(View.INVISIBLE);
    }

    public final void onPair(Object result, Object key)
    {
        Album album = (Album)result;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        retryCount = 0;
        // A library album keeps its own object and takes only the artist name and the track list
        // from the reply.
        if(owner.fromLibrary)
        {
            owner.album.artistName = album.artistName;
            RhapsodyAlbumFragment.updateTrackList(owner, album.tracks);
        } else
        {
            owner.album = album;
            owner.adapter.setTracks(album.tracks);
        }
        owner.scrollToSelectedTrack(album);
        RhapsodyAlbumFragment.bindAlbumInfo(owner, album);
        RhapsodyAlbumFragment.isAlbumPlaying(owner, album.tracks);
    }

    AlbumDetailCallback(RhapsodyAlbumFragment rhapsodyalbumfragment)
    {
        owner = rhapsodyalbumfragment;
        retryCount = 0;
    }
}
