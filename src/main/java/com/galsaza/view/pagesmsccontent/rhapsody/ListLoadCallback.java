/*
 * Receives the track list of the shown post, stores it on the fragment and passes it to
 * checkPlayingRhapsody; an empty or null list leaves the previous tracks in place, and errors are
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class ListLoadCallback
    implements ListCallback<Track>
{

    final RhapsodyPostDetailFragment fragment;

    ListLoadCallback(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }

    @Override
    public final void onError(Throwable throwable)
    {
    }

    @Override
    public final void onLoaded(List<Track> list)
    {
        if(list != null && list.size() != 0)
        {
            fragment.tracks = list;
            RhapsodyPostDetailFragment.checkPlayingRhapsody(fragment, fragment.tracks);
        }
    }
}
