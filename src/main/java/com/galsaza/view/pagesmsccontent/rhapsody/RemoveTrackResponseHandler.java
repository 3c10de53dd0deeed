/*
 * Applies the reply to removing one track from the playlist. It carries the remaining tracks and
 * the removed track from onHookJ. On success it shows the remainder at once, requests the
 * playlist's tracks again from the service, and shows a toast naming the removed track. A failure
 * is only passed to the base class, so the fragment's tracks stay unchanged.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

import org.apache.http.Header;

final class RemoveTrackResponseHandler extends StringResponseHandler
{

    final RhapsodyPlaylistFragment fragment;
    private List<Track> tracks;
    private Track track;

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        super.onFailure(i, aheader, abyte0, throwable);
    }

    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        super.onSuccess(i, aheader, abyte0);
        // The shared list becomes the remainder before the new fetch returns, so the page updates
        // at once; TracksResponseCallback replaces it again if the fetch returns tracks.
        fragment.tracks = tracks;
        // An empty remainder hides the header, shows the empty-playlist message and clears the
        // adapter.
        if(fragment.tracks == null || fragment.tracks.size() == 0)
        {
            fragment.headerLayout.setVisibility(View.GONE);
            fragment.showEmptyView(fragment.contentView, true, fragment.resources.getString(R.string.no_tracks_in_this_playlist));
            fragment.adapter.setTracks((List)null);
            fragment.syncPlaybackState(null);
        } else
        {
            fragment.headerLayout.setVisibility(View.VISIBLE);
            fragment.showEmptyView(fragment.contentView, false, null);
            fragment.setTracks(fragment.tracks);
            fragment.adapter.setTracks(fragment.tracks);
            fragment.syncPlaybackState(fragment.tracks);
        }
        // The tracks callback is created here if no earlier load made it.
        if(fragment.tracksCallback == null)
            fragment.tracksCallback = new TracksResponseCallback(fragment);
        MusicServiceApi.getPlaylistTracks(fragment.playlist.id, fragment.tracksCallback, false);
        // The toast formats the removed track's title with the lowercased Playlists label.
        String s = String.format(fragment.resources.getString(R.string.removed_from), new Object[] {
            track.title, fragment.resources.getString(R.string.Playlists).toLowerCase()
        });
        WAApplication.instance.showToast(fragment.getActivity(), s);
    }

    public RemoveTrackResponseHandler(RhapsodyPlaylistFragment rhapsodyplaylistfragment, List list, Track track1)
    {
        fragment = rhapsodyplaylistfragment;
        tracks = list;
        track = track1;
    }
}
