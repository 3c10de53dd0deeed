/*
 * Redraws the track list of TidalUniverseFragment when run, by notifying its trackAdapter that the
 * data changed. It does nothing while that adapter is null.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

final class TidalAdapterRefreshTask
    implements Runnable
{

    final TidalUniverseFragment obj;

    TidalAdapterRefreshTask(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void run()
    {
        if (obj.trackAdapter != null)
        {
            obj.trackAdapter.notifyDataSetChanged();
        }
    }
}
