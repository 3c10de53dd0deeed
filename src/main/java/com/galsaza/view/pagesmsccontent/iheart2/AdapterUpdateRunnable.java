/*
 * Puts a list of items into the album fragment's song adapter, then redraws the list and the play
 * icon.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.SongSearchAdapter;

import java.util.List;

final class AdapterUpdateRunnable implements Runnable {
	final AlbumInfoFragment fragment;
	
	final List items;
	AdapterUpdateRunnable(AlbumInfoFragment AlbumInfoFragment, List _items) {
		this.fragment = AlbumInfoFragment;
		this.items = _items;
	}
	
	@Override
	public final void run() {
		SongSearchAdapter adapter = fragment.getListAdapter();
		// Without a list view or adapter nothing runs, so a late post after the view is gone does
		// nothing.
		if (adapter != null) {
			adapter.setSongs(items);
			adapter.notifyDataSetChanged();
			fragment.refreshPlayState();
		}
	}
}
