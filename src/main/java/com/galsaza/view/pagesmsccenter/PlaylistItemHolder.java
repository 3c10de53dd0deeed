/*
 * A plain holder for the views of one queue row and the activity it belongs to. Only the activity
 * is set here; the view fields are filled by whoever creates the holder.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PlaylistItemHolder {
    ImageView dragIcon;
    ImageView moreIcon;
    TextView titleView;
    TextView artistView;
    TextView durationView;
    RelativeLayout container;
    View rootView;
    ImageView playIcon;
	final CurrPlayListDragActivity activity;

	PlaylistItemHolder(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}
}
