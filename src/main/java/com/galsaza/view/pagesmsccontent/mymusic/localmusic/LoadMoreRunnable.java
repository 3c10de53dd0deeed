/*
 * Finishes a folder tab load on the fragment's handler. It ends the pull-to-load state, stops
 * scrolling mode and shows folderItems under the current tab's mode. The loading indicator stays
 * on while that list is null or empty.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.MusicFolderListAdapter;

final class LoadMoreRunnable implements Runnable {
	
	final LocalMusicFragment fragment;
	
	@Override
	public final void run() {
		MusicFolderListAdapter adapter = fragment.getListAdapter(); 
		
	    if (adapter != null) {
			fragment.refreshLayout.loadmoreCompleted();
			adapter.setScrolling(false);
			adapter.setMode(fragment.currentTab);
			adapter.setItems(fragment.folderItems);
			adapter.notifyDataSetChanged();
			if (fragment.folderItems == null || fragment.folderItems.size() <= 0) {
				fragment.showLoading(true);
			} else
				fragment.showLoading(false);
		}

		
	}

	LoadMoreRunnable(LocalMusicFragment fragment) {
		this.fragment = fragment;
	}
}
