package com.galsaza.view.pagesmsccontent.creative.tools;

import com.galsaza.model.DeviceInfo;

final class SleepTimerItem {
	 public DeviceInfo device;
	 public long durationMs;
	 public long endTime;
	final SleepTimeFragment owner;
	
	 /**
	  * A value of -1 marks a field as not yet set. DurationCallback fills in both fields before
	  * the item reaches the adapter.
	  */
	 public SleepTimerItem(SleepTimeFragment sleeptimefragment,DeviceInfo info) {
		 owner=sleeptimefragment;
		 durationMs = -1;
		 endTime = -1;
	    device = info;
	 }
}
