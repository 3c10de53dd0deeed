/*
 * Applies a successful favorite removal on the fragment's handler in the same steps as an add: an
 * artist state event, a toggled isLoaded, the default heart drawable, a cleared message and a
 * success toast.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.model.state.TrackState;

final class FavoriteRemoveSuccessTask
    implements Runnable
{

    final ArtistListCallback callback;

    FavoriteRemoveSuccessTask(ArtistListCallback artistlistcallback)
    {
        callback = artistlistcallback;
    }

    @Override
    public final void run()
    {
        // Publishing requires an attached fragment; the remaining steps run even after detach.
        if (callback.fragment.getActivity() != null)
        {
            TrackState trackstate = null;
            // TrackState stays null unless sourceType is exactly "artists", and that null is still
            // published.
            if (callback.fragment.sourceType.equals("artists"))
            {
                trackstate = new TrackState(EventType.ARTIST);
            }
            StateNotifier.getInstance().publishState(trackstate);
        }
        // Toggled rather than set: starting from true, as when the heart triggered removeFavorite,
        // it becomes false.
        callback.fragment.isLoaded = !callback.fragment.isLoaded;
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        callback.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
        WAApplication.instance.showToast(callback.fragment.getActivity(), callback.fragment.resources.getString(R.string.sourcemanage_tidal_015));
    }
}
