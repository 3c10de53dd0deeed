package com.galsaza.musicfolder;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * In MusicFolderListAdapter a tap on the row calls it (only mode 0 enables the row's More button).
 * Receives the position and the full list.
 */
public abstract interface OnFolderMoreButtonClickListener
{
    public abstract void onMoreClick(int position, List<AlbumInfo> items);
}
