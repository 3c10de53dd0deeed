/*
 * Handles the artist's top-tracks response. A non-empty list is stored on the fragment, shown by
 * the top-tracks adapter and checked against what the device is playing, while null, empty and
 * failed responses only mark the section loaded. Each path ends with showContentIfLoaded, so the
 * page is revealed once every section has reported.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class TrackListCallback
    implements ListCallback<Track>
{

    @Override
    public final void onError(Throwable throwable)
    {
        errorCount = errorCount + 1;
        RhapsodyArtistFragment.markTopTracksLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        if (errorCount >= 3)
        {
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final void onLoaded(List<Track> list)
    {
        errorCount = 0;
        if (list == null || list.size() == 0)
        {
            RhapsodyArtistFragment.markTopTracksLoaded();
            RhapsodyArtistFragment.showContentIfLoaded(fragment);
            return;
        } else
        {
            if (fragment.topTracksLayout == null)
            {
                // The section is inflated only when there are tracks to show.
                RhapsodyArtistFragment.inflateTopTracks(fragment);
            }
            // Stored so that TopTrackClickListener can size its playback queue from it.
            fragment.tracks = list;
            fragment.topTracksAdapter.setTracks(fragment.tracks);
            RhapsodyArtistFragment.checkTracksPlaying(fragment, fragment.tracks);
            RhapsodyArtistFragment.markTopTracksLoaded();
            RhapsodyArtistFragment.showContentIfLoaded(fragment);
            return;
        }
    }

    final RhapsodyArtistFragment fragment;
    private int errorCount;

    TrackListCallback(RhapsodyArtistFragment rhapsodyartistfragment)
    {
        fragment = rhapsodyartistfragment;
        errorCount = 0;
    }
}
