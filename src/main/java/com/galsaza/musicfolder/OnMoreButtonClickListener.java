/*
 * Callback for a detail-list More tap, given the position and the full list.
 */
package com.galsaza.musicfolder;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public abstract interface OnMoreButtonClickListener
{
    public abstract void onMoreClick(int position, List<AlbumInfo> items);
}
