package com.galsaza.musicfolder;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Receives the clicked position and the adapter's full list. Index into the list to get the row.
 */
public abstract interface OnFolderRowClickListener
{
    public abstract void onRowClick(int position, List<AlbumInfo> items);
}
