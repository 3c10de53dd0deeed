/*
 * Callback for a row's menu action, given the row position and a list of AlbumInfo entries.
 */
package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * 歌曲菜单点击
 */
public interface ItemMenuListener {

    public abstract void onItemMenu(final int position, final List<AlbumInfo> songs);

}
