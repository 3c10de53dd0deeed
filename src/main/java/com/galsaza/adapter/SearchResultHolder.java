/*
 * Caches a song row's views; rootView receives the row click listener and moreButton the
 * more-button listener.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultHolder {
	View rootView;
	ImageView cover;
	TextView singerName;
	TextView songName;
	TextView duration;
	Button moreButton;
}
