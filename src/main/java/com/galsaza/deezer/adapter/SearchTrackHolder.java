/*
 * Caches one search row's cover, text and more-button views together with its adapter, so recycled
 * rows skip the view lookups.
 */
package com.galsaza.deezer.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SearchTrackHolder {
	SearchTrackAdapter owner;
	ImageView cover;
	TextView title;
	TextView subtitle;
	TextView duration;
	RelativeLayout moreButton;
	
	SearchTrackHolder(SearchTrackAdapter adapter) {
		super();
		owner = adapter;
	}
}
