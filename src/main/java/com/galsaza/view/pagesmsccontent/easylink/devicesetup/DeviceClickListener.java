/*
 * Handles taps in the network list: it records the tapped scan item as the shared current network,
 * then fills the password field.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class DeviceClickListener implements AdapterView.OnItemClickListener {

	final ChooseNetworkFragment outer;

	DeviceClickListener(ChooseNetworkFragment choosenetworkfragment) {
		outer = choosenetworkfragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview,
			View view, int i, long l) {
		// The position i indexes the adapter's item list directly, so the list must still hold
		// that item.
		LinkDeviceAddActivity.currentDevice = ((DeviceListAdapter) outer.networkList
				.getAdapter()).getItems().get(i);
		// Called from a click, which is already on the UI thread, so the runnable runs at once.
		outer.activity.runOnUiThread(new LoadSavedPasswordRunnable(this));
	}
}
