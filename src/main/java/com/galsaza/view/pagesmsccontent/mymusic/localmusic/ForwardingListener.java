package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.OnFolderRowClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Passes a tap on a row's More to showItemAt with the same position and list.
 */
final class ForwardingListener implements OnFolderRowClickListener {
	final LocalPhoneMusicFragment fragment;

	ForwardingListener(LocalPhoneMusicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onRowClick(int position, List<AlbumInfo> items) {
		fragment.showItemAt(position, items);
	}
}
