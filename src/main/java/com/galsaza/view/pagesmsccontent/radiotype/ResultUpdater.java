/*
 * Runs on the fragment's handler to apply a page of loaded items to the fragment's lists, toggle
 * the empty message and refresh the adapter.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import com.galsaza.app.WAApplication;

import java.util.List;

final class ResultUpdater implements Runnable {
	ResultUpdater(LoadMoreCallback loadMoreCallback, int index, List items) {
		super();
		this.parent = loadMoreCallback;
		this.index = index;
		this.items = items;
	}

	final LoadMoreCallback parent;
	final int index;
	final List items;
	
	@Override
	public final void run() {
		parent.fragment.refreshLayout.loadmoreCompleted();

		// Index 1 appends to the full list and 2 to the filtered list; any other value adds
		// nothing but still refreshes the view.
		if (index == 1) {
			parent.fragment.playlistsAll.addAll(items);
		} else if (index == 2) {
			parent.fragment.playlistsFiltered.addAll(items);
		}

		// The empty message hides when either list has items, e.g. 0 in the full list and 3 in the
		// filtered list still hides it.
		if (parent.fragment.playlistsAll.size() != 0 || parent.fragment.playlistsFiltered.size() != 0)
		{
			parent.fragment.emptyText.setVisibility(View.GONE);
		} else {
			parent.fragment.emptyText.setVisibility(View.VISIBLE);
		}
		parent.fragment.adapter.notifyDataSetChanged();

		// Called last, after the lists and adapter are updated.
		WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
	}
}
