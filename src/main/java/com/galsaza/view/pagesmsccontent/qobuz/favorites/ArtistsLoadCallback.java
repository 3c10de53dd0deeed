/*
 * Receives the favorite-artist request's outcome for ArtistsFragment, posting the UI runnable
 * before refreshList posts its update, so on the shared handler the loading message clears before
 * the list is redrawn.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.ArrayList;
import java.util.List;

final class ArtistsLoadCallback implements ListListener {

	final ArtistsFragment fragment;
	
	ArtistsLoadCallback(ArtistsFragment fragment)
	{
		this.fragment = fragment;
    }
	  
	public void onError()
	{
		// Without a handler nothing is posted and refreshList is skipped too.
		if (fragment.handler == null)
		  return;
		fragment.handler.post(new ArtistsFailedRunnable(this));
		fragment.refreshList();		
    }
	
    public void onListLoaded(List<DeviceModelBase> artists)
    {
		if (fragment.handler == null)
			return;
		fragment.handler.post(new ArtistsLoadedRunnable(this));
		// A null list keeps the artists already held.
		if (artists != null) {
			if (fragment.artists == null) {
				fragment.artists = new ArrayList<DeviceModelBase>();
			}
			fragment.artists = artists;
		}
		fragment.refreshList();	    
	}
}
