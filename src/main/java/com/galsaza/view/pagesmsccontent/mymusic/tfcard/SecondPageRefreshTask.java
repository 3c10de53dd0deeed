/*
 * After a failed album page load, ends any pull-to-refresh and redraws the adapter in mode 1 with
 * the albums already held. The progress message is hidden by the callback, not here.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.songlist.SongListAdapter;

final class SecondPageRefreshTask
    implements Runnable
{

    final SecondPageLoadCallback callback;

    SecondPageRefreshTask(SecondPageLoadCallback secondpageloadcallback)
    {
        callback = secondpageloadcallback;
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
            songlistadapter.setMode(1);
            songlistadapter.setSongs(callback.owner.albums);
            songlistadapter.notifyDataSetChanged();
        }
    }
}
