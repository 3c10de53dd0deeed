/*
 * Replaces the fragment's unfinished-task list with a fetched one on the handler thread and
 * redraws the adapter in mode 2, showing the footer only while that list has entries.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

import com.galsaza.download.adapters.DownloadAdapter;

import java.util.List;

final class AppendItemsTask implements Runnable {
	final MediaCallback parent;
	final List items;

	AppendItemsTask(MediaCallback parent, List items) {
		this.parent = parent;
		this.items = items;
	}

	@Override
	public final void run() {
		DownloadAdapter adapter = parent.fragment.getDownloadAdapter();
		// The empty state is set false for a non-empty list, true for an empty one only when an
		// adapter exists, and left as it is otherwise.
		if(items != null && items.size() != 0) {
			parent.fragment.setEmptyState(false);
		} else if (adapter != null) {
			parent.fragment.setEmptyState(true);
		}
		if(parent.fragment.unfinishedItems != null) {
			parent.fragment.unfinishedItems.clear();
		}
		parent.fragment.unfinishedItems.addAll(items);
		if(parent.fragment.unfinishedItems != null && parent.fragment.unfinishedItems.size() != 0) {
			parent.fragment.footerView.setVisibility(View.VISIBLE);
		} else {
			parent.fragment.footerView.setVisibility(View.GONE);
		}
		adapter.setMode(2);
		adapter.setTasks(parent.fragment.unfinishedItems);
		adapter.notifyDataSetChanged();
	}
}
