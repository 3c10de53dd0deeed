/*
 * Caches the cover and name views of one singer row.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SingerHolder {
	final SingerListAdapter adapter;
	public ImageView coverView;
	public TextView nameView;

	SingerHolder(SingerListAdapter adapter) {
		this.adapter = adapter;
	}
}
