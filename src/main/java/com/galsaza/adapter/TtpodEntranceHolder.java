/*
 * Caches a cover image and four text views (title, subtitle, detail and action), and keeps the
 * TtpodAdapter it was given.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TtpodEntranceHolder {
	final TtpodAdapter adapter;
	public ImageView coverView;
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
	public TextView actionView;

	TtpodEntranceHolder(TtpodAdapter adapter) {
		this.adapter = adapter;
	}
}
