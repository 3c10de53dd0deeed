/*
 * Updates the unfinished-task view after the list changes: the empty state follows whether an
 * adapter exists, the footer follows unfinishedItems, and the adapter redraws in mode 2.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

import com.galsaza.download.adapters.DownloadAdapter;

final class RefreshListStateTask implements Runnable {
	final DownloadStateCallback parent;

	RefreshListStateTask(DownloadStateCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		DownloadAdapter adapter = parent.fragment.getDownloadAdapter();
		if (adapter != null) {
			parent.fragment.setEmptyState(false);
		}else {
			parent.fragment.setEmptyState(true);
		}
		if(parent.fragment.unfinishedItems != null && parent.fragment.unfinishedItems.size() != 0) {
			parent.fragment.footerView.setVisibility(View.VISIBLE);
		} else {
			parent.fragment.footerView.setVisibility(View.GONE);
		}
		if (adapter != null) {
			adapter.setMode(2);
			adapter.setTasks(parent.fragment.unfinishedItems);
			adapter.notifyDataSetChanged();
		}

		// Checked last, after notifyDataSetChanged, so emptyView follows the adapter's current
		// count.
		parent.fragment.updateEmptyView();
	}
}
