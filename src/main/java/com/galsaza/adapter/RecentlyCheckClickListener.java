/*
 * Passes a tapped check image and the row position captured at bind time to the adapter's
 * listener, which can then change that image; the tap is ignored while no listener is set.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;

final class RecentlyCheckClickListener implements View.OnClickListener {
	final RecentlyPlayedAdapter adapter;
	final int position;
	final ImageView checkBox;
	
	RecentlyCheckClickListener(RecentlyPlayedAdapter adapter, int position, ImageView checkBox) {
		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onCheckClick(position, checkBox);
		}
	}

}
