/*
 * Starts playback of a clicked list item by asking the fragment's API client to load that station,
 * passing an ItemLoadCallback that remembers the clicked position.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import java.util.List;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

final class ItemClickListener implements ItemClickCallback {
	ItemClickListener(RecentlyPlayedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final RecentlyPlayedFragment fragment;
	
	@Override
	public final void onItemClick(int position, List<RadioStation> items) {
		// The position must lie within items, or get throws before any load starts.
		fragment.apiClient.loadStation(items, items.get(position), items.get(position).category, new ItemLoadCallback(this, position));
	}
}
