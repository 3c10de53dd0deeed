/*
 * Runnable that loadFolders posts through the fragment's handler to refresh the folder tab. It
 * reads folderList and tabType when it runs, not when it is posted.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;

final class RefreshAdapterTask implements Runnable {
	final PhoneMusicFragment fragment;

	RefreshAdapterTask(PhoneMusicFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// The empty view follows folderList, and the adapter is then given the same items.
		if ((this.fragment.folderList != null)
				&& (this.fragment.folderList.size() > 0))
			PhoneMusicFragment.hideEmptyForFolderError(this.fragment);
		else {
			PhoneMusicFragment.showEmptyForFolderError(this.fragment);
		}
		MusicFolderDetailAdapter adapter = this.fragment
				.getListAdapter();
		// getListAdapter is null once the fragment's listView is cleared, and then only the empty
		// view changes.
		if (adapter != null) {
			adapter.setMode(this.fragment.tabType);
			adapter.setItems(this.fragment.folderList);
			adapter.notifyDataSetChanged();
		}
	}
}
