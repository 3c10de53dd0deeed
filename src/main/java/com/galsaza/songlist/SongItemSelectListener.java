/*
 * Callback given a clicked row's position and the whole song list it belongs to.
 */
package com.galsaza.songlist;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface SongItemSelectListener
{

    public abstract void onItemClick(int i, List<AlbumInfo> list);
}
