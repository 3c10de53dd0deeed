/*
 * Caches the cover, title and preset-button views of one station row.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class StationHolder {
	final StationListAdapter adapter;
	ImageView coverView;
	TextView titleView;
	ImageView moreView;

	StationHolder(StationListAdapter adapter) {
		this.adapter = adapter;
	}
}
