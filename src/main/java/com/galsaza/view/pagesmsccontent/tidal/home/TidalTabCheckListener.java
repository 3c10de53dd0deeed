/*
 * Switches the tab of TidalAlbumsFragment when a radio button is checked. It sets tabIndex, then
 * either shows that tab's cached list through the handler or loads page 0 using the matching
 * entry's codec. Last, it moves the selector highlight.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.widget.RadioGroup;

final class TidalTabCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final TidalAlbumsFragment obj;

    TidalTabCheckListener(TidalAlbumsFragment tidalalbumsfragment)
    {
        obj = tidalalbumsfragment;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if (i == obj.tabOne.getId())
        {
            obj.tabIndex = 0;
            // A cache that is null or empty counts as missing, so the tab is requested again.
            if (obj.playlistsCache != null && obj.playlistsCache.size() > 0)
            {
                // With a cache but no handler, the list is not shown and nothing is requested.
                if (obj.handler != null)
                    obj.handler.post(new UpdateListRunnable(obj, obj.playlistsCache));
            } else
            {
                // Sends page 0 here, while load more sends the tab's total counter.
                obj.loadCategory(obj.items.get(0).codec, obj.type, 0);
            }
        } else
        if (i == obj.tabTwo.getId())
        {
            obj.tabIndex = 1;
            if (obj.albumsCache != null && obj.albumsCache.size() > 0)
            {
                if (obj.handler != null)
                    obj.handler.post(new UpdateListRunnable(obj, obj.albumsCache));
            } else
            {
                obj.loadCategory(obj.items.get(1).codec, obj.type, 0);
            }
        } else
        if (i == obj.tabThree.getId())
        {
            obj.tabIndex = 2;
            if (obj.tracksCache != null && obj.tracksCache.size() > 0)
            {
                if (obj.handler != null)
                    obj.handler.post(new UpdateListRunnable(obj, obj.tracksCache));
            } else
            {
                obj.loadCategory(obj.items.get(2).codec, obj.type, 0);
            }
        }
        // Runs for every check change. An id matching no tab leaves tabIndex as it was and
        // highlights that tab again.
        obj.selectTab(obj.tabIndex);
    }
}
