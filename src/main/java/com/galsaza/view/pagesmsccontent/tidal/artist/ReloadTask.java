/*
 * Runnable that asks TidalApi for a user favorites page at the stored URL, using the host
 * account's userId and sessionId and delivering results to host.playlistCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.TidalApi;

final class ReloadTask
	implements Runnable
{

	ReloadTask(TidalMyMusicFragment tidalmymusicfragment, String s)
	{
		host = tidalmymusicfragment;
		url = s;
	}

	@Override
	public final void run()
	{
		TidalApi.getUserFavoritesPage(host.account.userId, url, host.account.sessionId, "320x214", 999, host.playlistCallback);
	}

	final TidalMyMusicFragment host;
	final String url;
}
