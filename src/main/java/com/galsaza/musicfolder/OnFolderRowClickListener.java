package com.galsaza.musicfolder;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * In MusicFolderListAdapter the row's More button calls it (the row's options). Receives the clicked position and the adapter's full list. Index into the list to get the row.
 */
public abstract interface OnFolderRowClickListener
{
    public abstract void onRowClick(int position, List<AlbumInfo> items);
}
