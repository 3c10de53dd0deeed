/*
 * When run, starts the discovery request of TidalUniverseFragment through TidalApi.getDiscovery,
 * with the fragment's loadCallback receiving the answer.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.action.tidal.TidalApi;

final class TidalTintRefreshTask
    implements Runnable
{

    final TidalUniverseFragment obj;

    TidalTintRefreshTask(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void run()
    {
        TidalApi.getDiscovery(obj.loadCallback);
    }
}
