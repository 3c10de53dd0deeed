/*
 * Opens the options menu for a long-pressed playlist track. The track is wrapped as a single
 * DeezerSong, menu indices 6 and 7 are passed with true, the flags come from the track's children,
 * and track info is loaded for that position.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class PlaylistItemLongClickListener implements ItemMoreListener<DeezerItem> {
	final DeezerPlaylistFragment fragment;
	
	PlaylistItemLongClickListener(DeezerPlaylistFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void onMore(int position, List<DeezerItem> items) {
		// A null list, or a null row at this position, ends the call before any menu work.
		if (items == null || items.get(position) == null) {
			return;
		}
		
		DeezerItem entry = items.get(position);
		List<AlbumInfo> songs = Arrays.asList(DeezerSong.fromItem(entry));
		fragment.showSongs(songs, 0);
		fragment.setMenuItemsShown(true, new int[] {6, 7});
		fragment.updateMenuFlags(entry.children);
		fragment.loadTrackInfo(items, position);
		// A null tracks field is the same test PlaylistTrackPlayListener uses to reject a track as
		// unavailable, so here the menu is disabled instead of refreshed.
		if (entry.tracks == null) {
			fragment.setMenuItemsShown(true, new int[] {5});
			fragment.setMenuEnabled(false);
		} else {
			fragment.refreshMenuState();
		}
		fragment.showOptions(fragment.rootView);
	}
}
