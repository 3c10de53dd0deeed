/*
 * Runs on the handler after a failed discovery list request. It hides the wait message and
 * switches TidalUniverseFragment to its empty state.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.app.WAApplication;

final class TidalListFailTask
    implements Runnable
{

    final TidalListCallback obj;

    TidalListFailTask(TidalListCallback tidallistcallback)
    {
        obj = tidallistcallback;
    }

    public final void run()
    {
        WAApplication.instance.showMessageOnUi(obj.obj.getActivity(), false, null);
        obj.obj.showEmptyState(true);
    }
}
