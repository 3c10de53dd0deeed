/*
 * Callbacks that MyMusicRowClickListener chooses between from a tapped row's type id and its
 * count.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicList;

/**
 * MyMusic列表 监听
 */
public interface MyMusicListener {
	public void onSongsClick();

	public void onItemClick(MusicList item);

	public void onAccountsClick();

	public void onItemOpen(MusicList item);

	public void onItemPlay(MusicList item);

	public void onFoldersClick();
	
	public void onDownloadClick();
}
