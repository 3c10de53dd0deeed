/*
 * Callback that receives the list position of a clicked song row.
 */
package com.galsaza.adapter;

/**
 * 歌曲点击事件
 */
public interface SongClickListener {

    public abstract void onSongClick(final int position);
}
