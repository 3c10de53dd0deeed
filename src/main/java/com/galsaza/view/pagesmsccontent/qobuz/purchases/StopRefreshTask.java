/*
 * Posted when the purchases fetch fails, to hide the loading message and end pull-to-refresh so
 * the list does not stay refreshing.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.app.WAApplication;

final class StopRefreshTask
    implements Runnable
{

    StopRefreshTask(AlbumsLoadCallback albumsloadcallback)
    {
        callback = albumsloadcallback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(callback.purchasedalbumsfragment.getActivity(), false, null);
        callback.purchasedalbumsfragment.listView.onRefreshComplete();
    }

    final AlbumsLoadCallback callback;
}
