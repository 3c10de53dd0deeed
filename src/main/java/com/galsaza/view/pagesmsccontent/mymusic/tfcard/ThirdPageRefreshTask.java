/*
 * After a failed song-list page load, ends any pull-to-refresh and redraws the adapter in mode 2
 * with the songLists already held, leaving that list unchanged.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.songlist.SongListAdapter;

final class ThirdPageRefreshTask
    implements Runnable
{

    final ThirdPageLoadCallback callback;

    ThirdPageRefreshTask(ThirdPageLoadCallback thirdpageloadcallback)
    {
        callback = thirdpageloadcallback;
    }

    @Override
    public final void run()
    {
        if (callback.owner.listView.isRefreshing())
        {
            callback.owner.listView.onRefreshComplete();
        }
        SongListAdapter songlistadapter = callback.owner.getRefreshAdapter();
        if (songlistadapter != null)
        {
            songlistadapter.setMode(2);
            songlistadapter.setSongs(callback.owner.songLists);
            songlistadapter.notifyDataSetChanged();
        }
    }
}
