/*
 * Holds the artwork, title and subtitle views of one DeezerAlbumAdapter cell so reused cells skip
 * view lookups; the byte argument only picks the visible constructor.
 */
package com.galsaza.deezer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumViewHolder {
	ImageView artwork;

	TextView title;
	TextView subtitle;

	final DeezerAlbumAdapter owner;

	private AlbumViewHolder(DeezerAlbumAdapter owner) {
		this.owner = owner;
	}

	AlbumViewHolder(DeezerAlbumAdapter owner, byte unused) {
		this(owner);
	}
}
