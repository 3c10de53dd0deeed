/*
 * Holds the duration, subtitle, title and container views of one NumberedTrackAdapter row so
 * reused rows skip lookups; the byte argument only picks the visible constructor.
 */
package com.galsaza.deezer.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class TrackViewHolder {
	TextView duration;
	TextView subtitle;

	TextView title;

	RelativeLayout container;

	final NumberedTrackAdapter owner;

	private TrackViewHolder(NumberedTrackAdapter owner) {
		this.owner = owner;
	}

	TrackViewHolder(NumberedTrackAdapter owner, byte unused) {
		this(owner);
	}
}
