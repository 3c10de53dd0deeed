/*
 * Publishes an already loaded item list on the fragment's handler. It hides the wait message,
 * toggles the empty view and sets the adapter mode. For tabs 0 to 2 it also attaches a side bar
 * jump listener and pinyin-keyed items.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.view.View;

import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class ListRefreshRunnable implements Runnable {
	final LocalMusicFragment fragment;

	final List items;

	final int position;

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false,
				null);
		MusicFolderListAdapter adapter = fragment.getListAdapter();

		if (adapter != null) {
			// A null or empty list shows the empty text, but the adapter still receives the list.
			if (items != null && items.size() > 0)
				fragment.emptyView.setVisibility(View.GONE);
			else {
				fragment.emptyView.setVisibility(View.VISIBLE);
			}
			// The position field carries the tab index passed by onTabChecked.
			adapter.setMode(position);
			if ((fragment.currentTab == 0) || (fragment.currentTab == 1)
					|| (fragment.currentTab == 2)) {
				fragment.sideBar
						.setOnTouchingLetterChangedListener(new SideBarListener(
								this, adapter));
				// Maps tab 0, 1 and 2 to prepareIndexedItems modes 1, 2 and 3 (title, artist,
				// album). For example, tab 1 gives mode 2, so the index keys come from artist
				// names.
				int type = 0;
				if (fragment.currentTab == 0)
					type = 1;
				else if (fragment.currentTab == 1)
					type = 2;
				else if (fragment.currentTab == 2)
					type = 3;
				adapter.setItems(fragment.prepareIndexedItems(items, type));
			} else {
				// The folder tab has no side bar index, so its list is shown unchanged.
				adapter.setItems(items);
			}
			adapter.notifyDataSetChanged();
		}
	}

	ListRefreshRunnable(LocalMusicFragment fragment, List items, int position) {
		this.fragment = fragment;
		this.items = items;
		this.position = position;

	}
}
