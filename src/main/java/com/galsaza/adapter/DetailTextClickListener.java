/*
 * On click, calls onReload on the DeviceInfoAdapter's listener when one is set, and otherwise does
 * nothing.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galsaza.model.ConnectParams;

final class DetailTextClickListener implements View.OnClickListener {
	final DeviceInfoAdapter adapter ;
	final ImageView  image ;
	final ConnectParams param  ;
	final boolean isWps ;
	DetailTextClickListener(DeviceInfoAdapter adapter ,ImageView  image, boolean isWps,ConnectParams param) {
		this.adapter = adapter ;
		this.image = image ;
		this.isWps = isWps ;
		this.param  = param ;
	}

	@Override
	public void onClick(View view) {
		// The listener field is read when the click happens, not when this handler is built, so a
		// listener set later is still reached.
		if (adapter.listener != null)
			adapter.listener.onReload();
	}
}
