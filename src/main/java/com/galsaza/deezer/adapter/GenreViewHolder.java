/*
 * Holds the artwork and title views of one GenreAdapter cell so reused cells skip lookups; the
 * byte argument only picks the visible constructor.
 */
package com.galsaza.deezer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GenreViewHolder {
	ImageView artwork;

	TextView title;

	final GenreAdapter owner;

	private GenreViewHolder(GenreAdapter owner) {
		this.owner = owner;
	}

	GenreViewHolder(GenreAdapter owner, byte unused) {
		this(owner);
	}
}
