package com.galsaza.adapter;

import android.widget.BaseAdapter;

import com.galsaza.MusicMecca.R;

/**
 * Base of the list adapters; a subclass supplies the items and the row views.
 */
public abstract class AbstractListAdapter extends BaseAdapter {

	/**
	 * Image shown while a row's cover loads or when it fails; the generic cover by default.
	 */
	protected int getPlaceholderResId() {
		return R.drawable.global_images;
	}
}
