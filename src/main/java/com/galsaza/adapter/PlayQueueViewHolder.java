/*
 * Holds a queue row's root and text views, kept in the row tag; the root view receives the click
 * listener.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.TextView;

final class PlayQueueViewHolder {
	View rootView;

	TextView songNameView;
	TextView singerView;
	TextView durationView;

	PlayQueueViewHolder(PlayQueueAdapter adapter) {
	}
}
