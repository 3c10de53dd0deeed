/*
 * Handles a device's shutdown-time reply, read as a whole number of seconds, and adds a timer row
 * for that device to the fragment's adapter when the value is positive.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import com.galsaza.action.ResultListener;
import com.galsaza.model.DeviceItem;

final class DurationCallback implements ResultListener {
	private DeviceItem device;
	final SleepTimeFragment owner;
	
	public DurationCallback(SleepTimeFragment sleeptimefragment,DeviceItem deviceinfo) {
		owner=sleeptimefragment;
		device = deviceinfo;
	}

	@Override
	public void onSuccess(String result) {
		// Stays -1 when parsing fails, so an unparsable reply adds no row, and a reply of zero
		// adds none either. Example: a reply of "90" gives 90000 ms, ending 90 s after now.
		long duration = -1;
		try {
			duration = Long.parseLong(result.toString().trim());
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(duration > 0 && device != null) {
			long durationMs = duration * 1000;
			SleepTimerItem timer = new SleepTimerItem(owner, device);

			timer.durationMs = durationMs;
			timer.endTime = timer.durationMs + System.currentTimeMillis();
			owner.adapter.addItem(timer);
		}
	}

	@Override
	public void onFailure(Throwable error) {}
}
