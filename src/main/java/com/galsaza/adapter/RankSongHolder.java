/*
 * Caches one result row's title, artist, duration and more-button views, plus the row view itself.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class RankSongHolder {

	final RankSongAdapter adapter;
	TextView titleView;
	TextView artistView;
	TextView durationView;
	Button moreButton;

	View itemView;

	RankSongHolder(RankSongAdapter adapter) {
		this.adapter = adapter;
	}
}
