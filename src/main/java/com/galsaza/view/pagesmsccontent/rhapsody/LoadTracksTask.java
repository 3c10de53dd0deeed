/*
 * Fills the track list of the playlist page. With no cached tracks it requests them from the
 * service through the fragment's reusable tracks callback; otherwise it shows the cached tracks at
 * once, just as TracksResponseCallback does for a fetched list.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.app.WAApplication;

final class LoadTracksTask
    implements Runnable
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void run()
    {
        // Null and empty are treated alike, so an empty playlist is fetched again each time this
        // task runs.
        if(fragment.tracks == null || fragment.tracks.size() == 0)
        {
            if(fragment.tracksCallback == null)
                fragment.tracksCallback = new TracksResponseCallback(fragment);
            MusicServiceApi.getPlaylistTracks(fragment.playlist.id, fragment.tracksCallback, true);
        } else
        {
            fragment.headerLayout.setVisibility(View.VISIBLE);
            fragment.showEmptyView(fragment.contentView, false, null);
            fragment.setTracks(fragment.tracks);
            fragment.adapter.setTracks(fragment.tracks);
            fragment.syncPlaybackState(fragment.tracks);
            // Hides the on-screen message here, as TracksResponseCallback does on the fetch path.
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }

    LoadTracksTask(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}
