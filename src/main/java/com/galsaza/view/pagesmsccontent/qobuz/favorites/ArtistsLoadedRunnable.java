/*
 * Posted after favorite artists arrive; hides the loading message and marks the pull-to-refresh as
 * complete on the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

final class ArtistsLoadedRunnable implements Runnable
{
	final ArtistsLoadCallback callback;
  
	ArtistsLoadedRunnable(final ArtistsLoadCallback callback) {
		this.callback = callback;
	}
  
	public void run()
	{
		WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
		this.callback.fragment.listView.onRefreshComplete();
	}
}
