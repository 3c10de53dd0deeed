/*
 * Holds one track row's views and its adapter; it is filled at inflate time and read back from the
 * row tag on reuse.
 */
package com.galsaza.deezer.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TrackHolder {
	TrackAdapter owner;
	ImageView cover;
	TextView title;
	TextView subtitle;
	TextView duration;
	RelativeLayout moreButton;
	TrackHolder(TrackAdapter trackadapter) {
		super();
		owner = trackadapter;
	}
}
