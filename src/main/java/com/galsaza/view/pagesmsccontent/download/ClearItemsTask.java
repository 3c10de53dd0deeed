/*
 * Posted when the unfinished-task fetch fails: empties unfinishedItems in place, hides the footer,
 * and redraws the adapter in mode 2 with the empty list.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

import com.galsaza.download.adapters.DownloadAdapter;

final class ClearItemsTask implements Runnable {
	final MediaCallback parent;

	ClearItemsTask(MediaCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		DownloadAdapter adapter = parent.fragment.getDownloadAdapter();
		if(parent.fragment.unfinishedItems != null) {
			parent.fragment.unfinishedItems.clear();
			parent.fragment.footerView.setVisibility(View.GONE);
		}
		adapter.setMode(2);
		adapter.setTasks(parent.fragment.unfinishedItems);
		adapter.notifyDataSetChanged();
	}
}
