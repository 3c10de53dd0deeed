/*
 * Runnable that pushes a new position and item list into a TracksAdapter, turning off the host
 * fragment's on-screen message first and redrawing the list afterwards.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.TracksAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class AdapterRefreshTask
	implements Runnable
{

	AdapterRefreshTask(TidalMyMusicFragment tidalmymusicfragment, TracksAdapter tracksadapter, int i, List list)
	{
		host = tidalmymusicfragment;
		adapter = tracksadapter;
		position = i;
		items = list;
	}

	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(host.getActivity(), false, null);
		adapter.setModeAndItems(position, items);
		adapter.notifyDataSetChanged();
		// Only tab index 3 also asks the host to refresh its now-playing state.
		if (host.tabIndex == 3)
			host.refreshNowPlaying();
	}

	final TracksAdapter adapter;
	final List items;
	final int position;
	final TidalMyMusicFragment host;
}
