/*
 * Caches one album cell's cover, title and subtitle views plus its adapter, so recycled rows skip
 * findViewById.
 */
package com.galsaza.deezer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumHolder {
	AlbumAdapter owner;
	ImageView cover;
	TextView title;
	TextView subtitle;
	
	AlbumHolder(AlbumAdapter adapter) {
		super();
		owner = adapter;
	}
}
