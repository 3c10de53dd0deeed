/*
 * Listener for a PullToRefreshLayout whose method a only calls refreshCompleted, and whose method
 * b calls loadmoreCompleted first and then, only on host tab 3 with a non-empty trackItems, sets
 * loading and requests "tracks" again.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener
	implements com.pulltolist.pulltorefresh.e
{

	PullRefreshListener(TidalMyMusicFragment tidalmymusicfragment)
	{
		host = tidalmymusicfragment;
	}

	@Override
	public final void a(PullToRefreshLayout pulltorefreshlayout)
	{
		pulltorefreshlayout.refreshCompleted();
	}

	@Override
	public final void b(PullToRefreshLayout pulltorefreshlayout)
	{
		pulltorefreshlayout.loadmoreCompleted();
		if (host.tabIndex == 3)
		{
			if (host.trackItems != null && host.trackItems.size() > 0)
			{
				host.loading = true;
				host.requestTracks("tracks", "320x320");
			}
			return;
		} else
		{
			return;
		}
	}

	final TidalMyMusicFragment host;
}
