/*
 * Holds a music menu row's icon, title and song-count views, kept in the row's tag for reuse.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuMusicViewHolder {
	public ImageView icon;
	public TextView songsView;
	public TextView titleView;

	MenuMusicViewHolder(MenuMusicAdapter adapter) {
	}
}
