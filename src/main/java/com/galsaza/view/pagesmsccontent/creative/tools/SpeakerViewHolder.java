/*
 * Caches one speaker row's title and check-mark views. It is stored in the row's tag so recycled
 * rows skip findViewById.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.widget.ImageView;
import android.widget.TextView;

final class SpeakerViewHolder {

	TextView titleView;
	ImageView checkView;
	final SpeakerAdapter owner;
	SpeakerViewHolder(SpeakerAdapter speakeradapter) {
		owner=speakeradapter;
	}
}
