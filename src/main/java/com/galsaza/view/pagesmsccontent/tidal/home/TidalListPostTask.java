/*
 * Applies a received discovery list to TidalUniverseFragment. A null or empty list shows the empty
 * state. Otherwise the list is stored as discoveryItems, which the section "more" buttons later
 * hand to the full list pages, and is passed to loadDiscoveryContent.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import java.util.List;

final class TidalListPostTask
    implements Runnable
{

    final TidalListCallback obj;
    final List list;

    TidalListPostTask(TidalListCallback tidallistcallback, List list)
    {
        obj = tidallistcallback;
        this.list = list;
    }

    public final void run()
    {
        if (list == null || list.size() <= 0)
        {
            obj.obj.showEmptyState(true);
            return;
        } else
        {
            obj.obj.showEmptyState(false);
            obj.obj.discoveryItems = list;
            TidalUniverseFragment.loadDiscoveryContent(obj.obj, list);
            return;
        }
    }
}
