/*
 * Opens the options menu for a long-pressed mix row. The mix is wrapped as a single DeezerSong and
 * the menu flags come from its children. Menu indices 2 through 7 are passed to setMenuItemsShown
 * with false, and track info for that position is loaded before showOptions displays the menu.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class MixItemLongClickListener implements
		ItemMoreListener<DeezerItem> {
	final DeezerMyMixesFragment fragment;
	
	MixItemLongClickListener(DeezerMyMixesFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void onMore(int position, List<DeezerItem> items) {
		DeezerItem entry = items.get(position);
		if (entry != null) {
			List<AlbumInfo> songs = Arrays.asList(DeezerSong.fromItem(entry));
			fragment.showSongs(songs, 0);
			fragment.updateMenuFlags(entry.children);
			fragment.setMenuItemsShown(false, new int[] {2, 3, 4, 5, 6, 7});
			fragment.loadTrackInfo(items, position);
			fragment.showOptions(fragment.rootView);
		}
	}
}
