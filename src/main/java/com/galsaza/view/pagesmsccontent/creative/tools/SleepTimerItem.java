/*
 * One device's running shutdown timer. durationMs and endTime start at -1 until DurationCallback
 * fills them, and endTime is an absolute time in milliseconds.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import com.galsaza.model.DeviceItem;

final class SleepTimerItem {
	 public DeviceItem device;
	 public long durationMs;
	 public long endTime;
	final SleepTimeFragment owner;
	
	 public SleepTimerItem(SleepTimeFragment sleeptimefragment,DeviceItem info) {
		 owner=sleeptimefragment;
		 durationMs = -1;
		 endTime = -1;
	    device = info;
	 }
}
