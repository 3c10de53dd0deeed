/*
 * Holds a history row's icon and title views so recycled rows skip lookups.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HistoryViewHolder {
	public ImageView icon;
	public TextView titleView;
	
	HistoryViewHolder(HistoryAdapter adapter) {
	}
}
