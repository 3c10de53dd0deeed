/*
 * Caches a search album row's art, title, subtitle and more-button views, stored as its tag.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchAlbumHolder {
	SearchAlbumHolder(RhapsodySearchAlbumAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView art;
	public TextView title;
	public TextView subtitle;
	public ImageView moreButton;
	final RhapsodySearchAlbumAdapter adapter;
}
