/*
 * Receives the favorite-album request's outcome for AlbumsFragment: success or failure each posts
 * a runnable that clears the loading state, then calls filterAlbums.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.ArrayList;
import java.util.List;

final class FavoriteAlbumsLoadCallback implements ListListener
{
	final AlbumsFragment fragment;
	
	FavoriteAlbumsLoadCallback(AlbumsFragment fragment){
		this.fragment = fragment;	  
	}
	  
	public void onError()
	{
		this.fragment.handler.post(new AlbumsFailedRunnable(this));
	    this.fragment.filterAlbums();
	}

	public void onListLoaded(List<DeviceModelBase> albums)
	{
	    this.fragment.handler.post(new AlbumsLoadedRunnable(this));
		// A null result keeps the albums already held; otherwise the fragment takes the returned
		// list object itself.
		if (albums != null) {
			if (this.fragment.albums == null)
				this.fragment.albums = new ArrayList<DeviceModelBase>();
			this.fragment.albums = albums;
		}
		this.fragment.filterAlbums();
	}
}
