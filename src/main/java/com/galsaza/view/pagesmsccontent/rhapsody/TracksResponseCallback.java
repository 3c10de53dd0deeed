/*
 * Receives the playlist's track list from the service and shows it, or the empty-playlist message,
 * on the page. It clears the on-screen message in both cases. Failures are counted, and each
 * successful load resets the count.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class TracksResponseCallback
    implements ListCallback<Track>
{

    final RhapsodyPlaylistFragment fragment;
    private int failCount;

    @Override
    public final void onError(Throwable throwable)
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        failCount = 1 + failCount;
        // An error shows the empty view only when nothing was loaded before; tracks already on
        // screen stay.
        if(fragment.tracks == null || fragment.tracks.size() == 0)
        {
            fragment.headerLayout.setVisibility(View.GONE);
            fragment.showEmptyView(fragment.contentView, true, fragment.resources.getString(R.string.no_tracks_in_this_playlist));
        }
        if(failCount >= 3)
        {
        }
    }

    @Override
    public final void onLoaded(List<Track> list)
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        failCount = 0;
        // An empty reply leaves fragment.tracks unchanged but clears the adapter and sets the play
        // button to STOPPED when the device source contains Rhapsody.
        if(list == null || list.size() == 0)
        {
            fragment.headerLayout.setVisibility(View.GONE);
            fragment.showEmptyView(fragment.contentView, true, fragment.resources.getString(R.string.no_tracks_in_this_playlist));
            fragment.adapter.setTracks((List)null);
            fragment.syncPlaybackState(null);
            return;
        } else
        {
            fragment.headerLayout.setVisibility(View.VISIBLE);
            fragment.showEmptyView(fragment.contentView, false, null);
            // The new list becomes the shared tracks before the adapter and play button read it.
            fragment.setTracks(list);
            fragment.adapter.setTracks(fragment.tracks);
            fragment.syncPlaybackState(fragment.tracks);
            return;
        }
    }

    TracksResponseCallback(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
        failCount = 0;
    }
}
