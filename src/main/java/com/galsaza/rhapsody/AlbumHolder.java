/*
 * Caches one album row's art, title and artist views, stored as the row's tag for reuse.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumHolder {
	AlbumHolder(RhapsodyAlbumAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView art;
	public TextView title;
	public TextView artist;
	final RhapsodyAlbumAdapter adapter;
}
