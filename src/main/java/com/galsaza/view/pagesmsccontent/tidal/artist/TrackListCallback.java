/*
 * Handles the reply to the add-favorite request from addFavorite. It posts FavoriteAddTask on
 * success or FavoriteRemoveTask on failure to the fragment's handler and ignores the response
 * text.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

final class TrackListCallback implements FavoriteCallback
{
    final TidalTracksFragment fragment;
	
	TrackListCallback(TidalTracksFragment tidaltrackfragment)
{
		fragment = tidaltrackfragment;
}
	
	@Override
	public final void onSuccess(String s)
{
		if (fragment.handler != null)
		{
	    	fragment.handler.post(new FavoriteAddTask(this));
	    }  
}
	
	@Override
	public final void onFailure()
{
		if (fragment.handler != null)
		{
			fragment.handler.post(new FavoriteRemoveTask(this));
	    }
}
}
