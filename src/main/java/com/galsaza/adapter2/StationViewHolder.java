/*
 * Caches the icon, title, description, like button and root view of one station row.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StationViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView descView;
	public ImageView likeButton;
	
	View rootView;
}
