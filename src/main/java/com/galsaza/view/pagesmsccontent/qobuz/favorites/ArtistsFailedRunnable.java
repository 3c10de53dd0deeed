/*
 * Posted after a failed favorite-artist load; ends the pull-to-refresh animation and then hides
 * the loading message, both on the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

final class ArtistsFailedRunnable implements Runnable
{
  final ArtistsLoadCallback callback;
  
  ArtistsFailedRunnable(final ArtistsLoadCallback callback) {
	  this.callback = callback;
  }
  
  public void run()
  {
    this.callback.fragment.listView.onRefreshComplete();
    WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
  }
}
