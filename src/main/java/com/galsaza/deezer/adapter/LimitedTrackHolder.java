/*
 * Holds the views of one limited-track row and the owning adapter; it is filled once when the row
 * is inflated and reused while the row is recycled.
 */
package com.galsaza.deezer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class LimitedTrackHolder {
	LimitedTrackAdapter owner;
	ImageView cover;
	TextView title;
	TextView subtitle;
	TextView duration;
	RelativeLayout moreButton;
	View vline;

	LimitedTrackHolder(LimitedTrackAdapter adapter) {
		super();
		owner = adapter;
	}
}
