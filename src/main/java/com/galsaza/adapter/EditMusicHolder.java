/*
 * Caches one edit row's views as the view tag, so recycled rows skip findViewById.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class EditMusicHolder {
	public ImageView deleteIcon;
	final EditMusicAdapter adapter;

	EditMusicHolder(EditMusicAdapter adapter ) {
		this.adapter = adapter;
	}

	public ImageView editIcon;
	public TextView title;
	public TextView songCount;
}
