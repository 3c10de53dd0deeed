/*
 * Receives the answer to the discovery list request of TidalUniverseFragment and moves the
 * handling onto the fragment's handler. A failure posts TidalListFailTask, and a success posts
 * TidalListPostTask with the list. When the fragment has no handler, either outcome only hides the
 * wait message.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.List;

final class TidalListCallback
    implements DetailCallback
{

    final TidalUniverseFragment obj;

    TidalListCallback(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void onFailure()
    {
        if (obj.handler == null)
        {
            WAApplication.instance.showMessageOnUi(obj.getActivity(), false, null);
            return;
        } else
        {
            obj.handler.post(new TidalListFailTask(this));
            return;
        }
    }

    public final void onSuccess(List<PlaybackInfo> list)
    {
        if (obj.handler == null)
        {
            WAApplication.instance.showMessageOnUi(obj.getActivity(), false, null);
            return;
        } else
        {
            // The list is passed on as received; TidalListPostTask checks for null or empty on the
            // handler's thread.
            obj.handler.post(new TidalListPostTask(this, list));
            return;
        }
    }
}
