package com.galsaza.adapter;

import android.widget.BaseAdapter;

import com.galsaza.MusicMecca.R;

/**
 * Base of the grid/folder list adapters; a subclass supplies the items and the row views.
 */
public abstract class BaseImageListAdapter extends BaseAdapter {
	private boolean scrolling = false;

	/**
	 * Set by the list's scroll listener: while true, rows skip starting image loads.
	 */
	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	public boolean isScrolling() {
		return scrolling;
	}

	/**
	 * Image shown while a row's icon loads or when it fails; the generic cover by default.
	 */
	public int getPlaceholderIcon() {
		return R.drawable.global_images;
	}

	public int getPlaceholderRes() {
		return getPlaceholderIcon();
	}

	public int getPlaceholderResId() {
		return getPlaceholderIcon();
	}
}
