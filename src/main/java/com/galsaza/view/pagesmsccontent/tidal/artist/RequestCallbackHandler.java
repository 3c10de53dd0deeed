/*
 * FavoriteCallback that defers UI work to the host's handler: success posts MessageToastTask,
 * ignoring its string, and failure posts ErrorToastTask, while with no handler both outcomes are
 * dropped.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

final class RequestCallbackHandler
	implements FavoriteCallback
{

	RequestCallbackHandler(TidalMyMusicFragment tidalmymusicfragment)
	{
		host = tidalmymusicfragment;
	}

	@Override
	public final void onSuccess(String s)
	{
		if (host.handler != null)
			host.handler.post(new MessageToastTask(this));
	}

	@Override
	public final void onFailure()
	{
		if (host.handler != null)
			host.handler.post(new ErrorToastTask(this));
	}

	final TidalMyMusicFragment host;
}
