/*
 * Re-binds the fragment's folderList to its current adapter and shows or hides the empty view, as
 * a Runnable for posting.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;

final class RefreshListTask implements Runnable {
	final PhoneMusicFragment fragment;

	RefreshListTask(PhoneMusicFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		MusicFolderDetailAdapter adapter = fragment.getListAdapter();
		// Before the list view has an adapter, the task does nothing, not even ending load-more.
		if (adapter != null) {
			fragment.refreshLayout.loadmoreCompleted();
			adapter.setImageLoadPaused(false);
			adapter.setMode(fragment.tabType);
			adapter.setItems(fragment.folderList);
			adapter.notifyDataSetChanged();
			if (fragment.folderList != null && fragment.folderList.size() > 0) {
				fragment.showEmptyView(false);
			} else {
				fragment.showEmptyView(true);
			}

		}
	}
}
