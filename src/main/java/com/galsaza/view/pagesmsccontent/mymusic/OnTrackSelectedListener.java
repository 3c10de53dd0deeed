/*
 * Opens the options menu for a track's "more" action: it hands the track list and position to the
 * fragment, sets which menu entries are enabled, then shows the menu anchored to the list view.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import java.util.List;

import com.galsaza.adapter.ItemMenuListener;
import com.galsaza.model.AlbumInfo;

final class OnTrackSelectedListener implements ItemMenuListener
{
	final UsbDiskFragment fragment;

	OnTrackSelectedListener(UsbDiskFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemMenu(int i, List<AlbumInfo> list)
	{
		fragment.showSongs(list, i);
		fragment.setSaveEnabled(false);
		fragment.updateFavoriteOption();
		fragment.setArtistsEnabled(true);
		// The album entry is enabled only for a non-blank album name; for example "  " trims to
		// length 0 and disables it.
		String Album = list.get(i).album;
		if(Album != null && Album.trim().length() != 0){
			fragment.setAlbumsEnabled(true);
		}else{
			fragment.setAlbumsEnabled(false);
		}
		fragment.showOptions(fragment.listView);
	}
}
