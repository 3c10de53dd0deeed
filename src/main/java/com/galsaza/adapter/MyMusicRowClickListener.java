/*
 * Turns a tap on a MyMusicAdapter item row into one MyMusicListener call, chosen by the row's type
 * id and whether its count is zero.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.ItemType;
import com.galsaza.model.MusicList;

final class MyMusicRowClickListener implements View.OnClickListener {
	final MyMusicAdapter adapter;
	public MyMusicRowClickListener(MyMusicAdapter adapter, MusicList item) {
		this.adapter = adapter;
		this.item = item;
		type = item.id;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			// For zero-count rows, folders, accounts and playlists keep their usual callback, and
			// every other type, songs included, goes to onItemPlay. A count of -1 takes the
			// non-zero path below.
			if (item.count == 0) {
				if (item.id == ItemType.FOLDERS) {
					adapter.listener.onFoldersClick();
				} else if (item.id == ItemType.ACCOUNTS) {
					adapter.listener.onAccountsClick();
				} else if (item.id == ItemType.PLAYLISTS) {
					adapter.listener.onItemOpen(item);
				} else {
					adapter.listener.onItemPlay(item);
				}
			} else {
				if (item.id == ItemType.SONGS) {
					adapter.listener.onSongsClick();
				} else if (item.id == ItemType.ALBUMS) {
					adapter.listener.onItemClick(item);
				} else if (item.id == ItemType.ARTISTS) {
					adapter.listener.onItemClick(item);
				} else if (item.id == ItemType.ACCOUNTS) {
					adapter.listener.onAccountsClick();
				} else if (item.id == ItemType.PLAYLISTS) {
					adapter.listener.onItemOpen(item);
				} else if (item.id == ItemType.FOLDERS) {
					adapter.listener.onFoldersClick();
				} else if(item.id == ItemType.DOWNLOADS) {
					adapter.listener.onDownloadClick();
				} else if(item.id == ItemType.EMPTY) {
					
				} 
			}
		}
	}

	/**
	 * Entry captured at bind time; type copies its id when the listener is built.
	 */
	MusicList item;
	int type;

}
