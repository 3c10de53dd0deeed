package com.galsaza.adapter;

import android.widget.CompoundButton;

import com.galsaza.model.ConnectParams;

/**
 * The switch row's change forwards to the fragment's clickListener and does nothing when that
 * listener is null.
 */
final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final DeviceInfoAdapter owner;
	final ConnectParams item;

	SwitchCheckedListener(DeviceInfoAdapter owner, ConnectParams item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(owner.clickListener != null)
			owner.clickListener.onDone();
	}
}
