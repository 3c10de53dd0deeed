/*
 * Collects the answers to the section requests of TidalUniverseFragment. Every answer, success or
 * failure, increments the shared static pendingCount. A success stores its list in the playlists,
 * albums or tracks field named by its type string. showContent runs once pendingCount reaches
 * readyCount.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TidalCountCallback
    implements ListCallback
{

    final TidalUniverseFragment obj;

    TidalCountCallback(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void onFailure()
    {
        // A failure still counts toward readyCount, so one failed section does not keep the others
        // hidden.
        TidalUniverseFragment.pendingCount++;
        if (TidalUniverseFragment.pendingCount >= TidalUniverseFragment.readyCount)
        {
            TidalUniverseFragment.showContent(obj);
        }
    }

    public final void onSuccess(String s, int i, List<TidalMediaItem> list)
    {
        // Every finished request counts, the sections are shown once all have answered
        TidalUniverseFragment.pendingCount++;
        // Without a handler a success is counted, but its list is not stored and it does not
        // trigger showContent.
        if (obj.handler != null)
        {
            if (s.equals("playlists"))
                obj.playlists = list;
            else
            if (s.equals("albums"))
                obj.albums = list;
            else
            if (s.equals("tracks"))
                obj.tracks = list;
            // A type other than the three names is counted but stored nowhere.
            if (TidalUniverseFragment.pendingCount >= TidalUniverseFragment.readyCount)
            {
                TidalUniverseFragment.showContent(obj);
                return;
            }
        }
    }
}
