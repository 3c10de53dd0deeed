/*
 * Caches the child views of one radio-details row so RadioDetailsAdapter need not look them up
 * again when it reuses the row.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RadioDetailsViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView descView;
	RelativeLayout descLayout = null;
	RelativeLayout titleLayout = null;
	public ImageView likeButton;
	
	public View rootView;
}
