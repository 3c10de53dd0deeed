/*
 * Receives a more-button tap as the row position plus the adapter's whole list.
 */
package com.galsaza.adapter4;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public abstract interface OnXmlyProgramMoreListener
{
    abstract void onMoreClick(int position, List<AlbumInfo> items);
}
