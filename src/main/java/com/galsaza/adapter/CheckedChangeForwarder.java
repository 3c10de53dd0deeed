/*
 * Forwards each checked-state change of a compound button to the owning DeviceInfoAdapter's
 * checkedListener, read at call time, and drops the event while that listener is null.
 */
package com.galsaza.adapter;

import android.widget.CompoundButton;

final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

	final DeviceInfoAdapter owner;
	CheckedChangeForwarder(DeviceInfoAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(owner.checkedListener != null) {
			owner.checkedListener.onCheckedChanged(buttonView, isChecked);
		}
	}

}
