/*
 * Runnable that turns off the on-screen message for the host fragment's activity and does nothing
 * else.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class CloseLoadingTask
	implements Runnable
{

	CloseLoadingTask(TidalMyMusicFragment tidalmymusicfragment)
	{
		host = tidalmymusicfragment;
	}

	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(host.getActivity(), false, null);
	}

	final TidalMyMusicFragment host;
}
