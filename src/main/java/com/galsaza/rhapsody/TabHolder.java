/*
 * Caches a tab tile's image and title views, stored as the tile's tag.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class TabHolder {
	TabHolder(RhapsodyTabAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView art;
	public TextView title;
	final RhapsodyTabAdapter adapter;
}
