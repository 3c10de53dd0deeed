/*
 * Caches a genre tile's image and title views, stored as the tile's tag for reuse.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class GenreHolder {
	GenreHolder(RhapsodyGenreAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView art;
	public TextView title;
	final RhapsodyGenreAdapter adapter;
}
