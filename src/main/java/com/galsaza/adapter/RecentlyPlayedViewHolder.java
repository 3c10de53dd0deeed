/*
 * Caches the check image, song name and artist views of one recycled recently played row.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RecentlyPlayedViewHolder {
	final RecentlyPlayedAdapter adapter;
	RecentlyPlayedViewHolder(RecentlyPlayedAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView checkBox;
	public TextView songName;
	public TextView artist;
}
