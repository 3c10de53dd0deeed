/*
 * Merges one loaded page into AlbumInfoFragment and starts playback if an item is waiting. It then
 * posts AdapterUpdateRunnable to show the merged list. A null or empty page instead shows the
 * empty view and disables play and preset.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.playlist2.ChannelItem;

import java.util.List;

final class LoadResultRunnable implements Runnable {
	final List items;
	final LoadResultCallback callback;
	
	LoadResultRunnable(LoadResultCallback loadResultCallback, List _items) {
		this.callback = loadResultCallback;
		this.items = _items;
	}

	@Override
	public final void run() {
		if (items != null && items.size() > 0) {
			// A non-empty page lets the next pull ask for the following page number.
			callback.fragment.hasMore = true;
			int index = 0;
			int size = items.size();
			while (index < size) {
				QingtingItem item = (QingtingItem) items
						.get(index);
				// Each item gets the album cover, and its provider, description and brand are all
				// set to the album's logoUrl value, as in setPendingItem. This reduces the
				// pending-item and current-track comparisons to the title.
				item.coverUrl = callback.fragment.album.coverUrl;
				item.provider = ((ChannelItem) callback.fragment.album).logoUrl;
				item.description = ((ChannelItem) callback.fragment.album).logoUrl;
				item.brand = ((ChannelItem) callback.fragment.album).logoUrl;
				index++;
			}
			// The first page's list object becomes the store, and later pages are appended to it.
			if (callback.fragment.items == null) {
				callback.fragment.items = items;
			} else {
				callback.fragment.items.addAll(items);
			}
			// This runs once per setPendingItem. Playback starts at the pending item: where it is
			// among the loaded items, or at index 0 where it was put when missing.
			if (callback.fragment.itemSelected) {
				callback.fragment.itemSelected = false;
				if (AlbumInfoFragment.isMissingPendingItem(callback.fragment, callback.fragment.items)) {
					callback.fragment.items.add(0, callback.fragment.pendingItem);
				}
				AlbumInfoFragment.playFrom(callback.fragment, AlbumInfoFragment.indexOfPendingItem(callback.fragment, callback.fragment.items));
			}
			if (callback.fragment.handler != null) {
				callback.fragment.handler
						.post(new AdapterUpdateRunnable(callback.fragment, callback.fragment.items));
			}
		} else {
			AlbumInfoFragment.showEmpty(callback.fragment);
			callback.fragment.presetView.setEnabled(false);
			callback.fragment.playButtonView.setEnabled(false);
			// With hasMore cleared, PullRefreshListener leaves the page number unchanged, so the
			// next pull asks for the same page again.
			callback.fragment.hasMore = false;
		}
	}
}
