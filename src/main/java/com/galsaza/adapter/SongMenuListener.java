/*
 * Callback for a song's menu button, given the row position and the whole song list.
 */
package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * 歌曲菜单点击事件
 */
public interface SongMenuListener {

    public abstract void onSongMenu(final int position, final List<AlbumInfo> songs);
}
