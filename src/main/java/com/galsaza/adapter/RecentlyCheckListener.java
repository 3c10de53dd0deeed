/*
 * Receives the row position and the check image tapped in it.
 */
package com.galsaza.adapter;

import android.widget.ImageView;

/**
 * 最近播放中，check按钮的监听
 */
public interface RecentlyCheckListener {
	public void onCheckClick(int position, ImageView checkBox);
}
