/*
 * Runnable that turns off the host fragment's on-screen message, then gives the TracksAdapter the
 * stored position and list; unlike AdapterRefreshTask it never checks the host's tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.TracksAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class AdapterUpdateTask
	implements Runnable
{

	AdapterUpdateTask(TidalMyMusicFragment tidalmymusicfragment, TracksAdapter tracksadapter, int i, List list)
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
		// Without this notify the list keeps drawing the old rows.
		adapter.notifyDataSetChanged();
	}

	final TracksAdapter adapter;
	final List items;
	final int position;
	final TidalMyMusicFragment host;
}
