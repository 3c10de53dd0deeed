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
		// The empty view follows folderList, but the adapter is then given null items, so no rows
		// show either way.
		if ((this.fragment.folderList != null)
				&& (this.fragment.folderList.size() > 0))
			PhoneMusicFragment.hideEmptyForFolderError(this.fragment);
		else {
			PhoneMusicFragment.showEmptyForFolderError(this.fragment);
		}
		MusicFolderDetailAdapter adapter = this.fragment
				.getListAdapter();
		if (adapter != null) {
			adapter.setMode(this.fragment.tabType);
			adapter.setItems(null);
			adapter.notifyDataSetChanged();
		}
	}
}
