/*
 * Caches a search artist row's art and title views, stored as its tag.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchArtistHolder {
	SearchArtistHolder(RhapsodySearchArtistAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView art;
	public TextView title;
	final RhapsodySearchArtistAdapter adapter;
}
