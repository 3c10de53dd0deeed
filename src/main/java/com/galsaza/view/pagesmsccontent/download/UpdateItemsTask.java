/*
 * Puts a list into the download adapter in the given mode on the handler thread; MediaCallback
 * pairs mode 1 with downloadedItems.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.download.adapters.DownloadAdapter;

import java.util.List;

final class UpdateItemsTask implements Runnable {
	final DownloadMainFragment fragment;
	final List items;
	final int mode;

	UpdateItemsTask(DownloadMainFragment fragment, List items, int mode) {
		this.fragment = fragment;
		this.items = items;
		this.mode = mode;
	}

	@Override
	public final void run() {
		DownloadAdapter adapter = fragment.getDownloadAdapter();
		// Without an adapter only the empty state is set; a null or empty list also marks the
		// state empty but is still passed to setTasks.
		if (adapter == null) {
			fragment.setEmptyState(true);
		}else {
			if (items != null && items.size() > 0) {
				fragment.setEmptyState(false);
			} else {
				fragment.setEmptyState(true);
			}
			adapter.setMode(mode);
			adapter.setTasks(items);
			adapter.notifyDataSetChanged();
		}
	}
}
