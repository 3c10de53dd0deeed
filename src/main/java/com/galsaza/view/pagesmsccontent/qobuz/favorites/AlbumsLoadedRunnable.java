/*
 * Posted when favorite albums arrive; on the handler's thread it hides the loading message and
 * tells the pull-to-refresh list that the refresh has finished.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

final class AlbumsLoadedRunnable implements Runnable
{
	final FavoriteAlbumsLoadCallback callback;
	

	AlbumsLoadedRunnable(final FavoriteAlbumsLoadCallback callback)
	{
		this.callback = callback;
	}
  
	public void run()
	{
	    WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
	    this.callback.fragment.listView.onRefreshComplete();
	}
}
