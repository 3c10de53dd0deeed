/*
 * Receives a paged track row tap as its position plus the full list.
 */
package com.galsaza.adapter4;

import com.galsaza.action.ximalaya.Album;

import java.util.List;

public abstract interface OnXmlyTrackPagedListener
{
    abstract void onRowClick(int position, List<Album> items);
}
