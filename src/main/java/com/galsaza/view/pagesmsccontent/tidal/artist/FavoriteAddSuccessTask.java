/*
 * Applies a successful favorite add on the fragment's handler: it publishes an artist state event,
 * toggles isLoaded, sets the heart to its selected drawable, clears the message and shows the
 * success toast.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.model.state.TrackState;

final class FavoriteAddSuccessTask
    implements Runnable
{

    final ArtistCallback callback;

    FavoriteAddSuccessTask(ArtistCallback artistcallback)
    {
        callback = artistcallback;
    }

    @Override
    public final void run()
    {
        // The state event is published only while the fragment is attached; the flag, icon and
        // toast below run either way.
        if (callback.fragment.getActivity() != null)
        {
            TrackState trackstate = null;
            // For any sourceType other than exactly "artists", a null TrackState is published;
            // sourceType itself must be non-null.
            if (callback.fragment.sourceType.equals("artists"))
            {
                trackstate = new TrackState(EventType.ARTIST);
            }
            StateNotifier.getInstance().publishState(trackstate);
        }
        // Toggled rather than set: starting from false, as when the heart triggered addFavorite,
        // it becomes true.
        callback.fragment.isLoaded = !callback.fragment.isLoaded;
        callback.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(callback.fragment.getActivity(), callback.fragment.resources.getString(R.string.sourcemanage_tidal_017));
    }
}
