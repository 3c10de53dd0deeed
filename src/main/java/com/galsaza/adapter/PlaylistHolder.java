/*
 * Caches the cover, name and count views of one playlist row in its tag.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistHolder {
	final PlaylistAdapter adapter;
	ImageView coverView = null;
	TextView nameView = null;
	TextView countView = null;

	PlaylistHolder(PlaylistAdapter adapter) {
		this.adapter = adapter;
	}
}
