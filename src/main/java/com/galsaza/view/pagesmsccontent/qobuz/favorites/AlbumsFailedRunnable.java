/*
 * Runs on the fragment's handler after a failed favorite-album load, hiding the loading message
 * and ending the pull-to-refresh animation on the albums list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

final class AlbumsFailedRunnable implements Runnable
{
	final FavoriteAlbumsLoadCallback callback;
	
	AlbumsFailedRunnable(final FavoriteAlbumsLoadCallback  callback){
		this.callback = callback;
	  }

	public final void run()
	{
		WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
		this.callback.fragment.listView.onRefreshComplete();
	}
}
