/*
 * Holds the artwork, title and subtitle views of one AlbumListAdapter cell so reused cells skip
 * lookups; the byte argument only picks the visible constructor.
 */
package com.galsaza.deezer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SimpleAlbumViewHolder {
	ImageView artwork;

	TextView title;
	TextView subtitle;

	final AlbumListAdapter owner;

	private SimpleAlbumViewHolder(AlbumListAdapter owner) {
		this.owner = owner;
	}

	SimpleAlbumViewHolder(AlbumListAdapter owner, byte unused) {
		this(owner);
	}
}
