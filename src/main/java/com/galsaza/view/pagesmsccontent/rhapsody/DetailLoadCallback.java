/*
 * Completes a single-track load started from a post link: on failure it clears the on-screen
 * message and shows a load-failed toast, and on success it clears the message and pushes an album
 * page for the loaded track.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ItemCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

final class DetailLoadCallback
    implements ItemCallback
{

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onError()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.ihr_load_failed));
    }

    @Override
    public final void onLoaded(Object obj)
    {
        // The loaded object must be a Track; any other type fails this cast.
        Track track = (Track)obj;
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // Show the track's album with the loaded track selected
        obj = new RhapsodyAlbumFragment();
        ((RhapsodyAlbumFragment) (obj)).setAlbum(track.album);
        ((RhapsodyAlbumFragment) (obj)).setSelectedTrackId(track.key);
        RhapsodyContentFragment.pushFragment(fragment.getActivity(), ((RhapsodyContentFragment) (obj)));
    }

    DetailLoadCallback(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
