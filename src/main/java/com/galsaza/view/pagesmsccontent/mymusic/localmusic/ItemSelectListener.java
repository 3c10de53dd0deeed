/*
 * Forwards row-click callbacks from the list adapter to LocalMusicFragment.onItemSelected, with
 * the same position and list, which opens the options for that item.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.OnFolderRowClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class ItemSelectListener implements OnFolderRowClickListener {
	
	final LocalMusicFragment fragment;
	
	@Override
	public final void onRowClick(int position, List<AlbumInfo> items) {
		fragment.onItemSelected(position, items);
	}

	ItemSelectListener(LocalMusicFragment fragment) {
		this.fragment = fragment;
	}
}
