/*
 * Caches the views of one play-history row in the row's tag, so getView avoids repeated
 * findViewById lookups.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PlayHistoryHolder {
	final PlayHistoryAdapter adapter;
	ImageView moreView;
	TextView titleView;
	TextView singerView;
	ImageView iconView;
	View itemView;

	PlayHistoryHolder(PlayHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
