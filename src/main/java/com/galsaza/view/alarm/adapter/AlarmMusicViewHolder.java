/*
 * Keeps the name, icon and subtitle views of one AlarmMusicAdapter row in the row's tag so reused
 * rows skip findViewById.
 */
package com.galsaza.view.alarm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AlarmMusicViewHolder {

	TextView name;
	ImageView icon;
	TextView subtitle;

	final AlarmMusicAdapter adapter;

	AlarmMusicViewHolder(AlarmMusicAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
