/*
 * After a failed track page load, ends any pull-to-refresh in progress and redraws the adapter in
 * mode 0 with the tracks already held, leaving songs unchanged.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.songlist.SongListAdapter;
import com.galsaza.app.WAApplication;

final class FirstPageRefreshTask
    implements Runnable
{

    final FirstPageLoadCallback callback;

    FirstPageRefreshTask(FirstPageLoadCallback firstpageloadcallback)
    {
        callback = firstpageloadcallback;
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
            songlistadapter.setMode(0);
            songlistadapter.setSongs(callback.owner.songs);
            songlistadapter.notifyDataSetChanged();
            // The progress message is hidden only when an adapter exists.
            WAApplication.instance.showMessageOnUi(callback.owner.getActivity(), false, null);
        }
    }
}
