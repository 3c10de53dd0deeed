/*
 * Handles a list reply for TidalTracksFragment. On success, the list is posted through the handler
 * to ListResultTask, or dropped if there is no handler. On failure, postRefresh is called directly
 * on the calling thread.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class ListActionCallback implements ListCallback {

	final TidalTracksFragment owner;
	ListActionCallback(TidalTracksFragment tidaltracksfragment)
	{
		owner = tidaltracksfragment;
	}

	@Override
	public final void onFailure()
	{
		TidalTracksFragment.postRefresh(owner);
	}

	@Override
	public final void onSuccess(String s, int i, List<TidalMediaItem> list)
	{
		if (owner.handler == null)
			return;
		owner.handler.post(new ListResultTask(this, list));
		return;
	}
}
