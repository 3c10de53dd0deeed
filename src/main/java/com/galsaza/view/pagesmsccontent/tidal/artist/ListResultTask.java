/*
 * Runs on the handler's thread for ListActionCallback. It stores the result of isInFavorites for
 * the returned list in isLoading, then calls postRefresh on the fragment.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class ListResultTask implements Runnable {

	final List<TidalMediaItem> results;
	final ListActionCallback owner;
	ListResultTask(ListActionCallback listactioncallback, List<TidalMediaItem> list)
	{
		owner = listactioncallback;
		results = list;
	}

	@Override
	public final void run()
	{
		owner.owner.isLoading = TidalTracksFragment.isInFavorites(owner.owner, results);
		TidalTracksFragment.postRefresh(owner.owner);
	}
}
