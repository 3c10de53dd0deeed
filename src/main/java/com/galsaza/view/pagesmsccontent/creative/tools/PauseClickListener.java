/*
 * Pause sends a shutdown value of 0 for the item's device with no result listener. It then removes
 * that device's rows right away, without waiting for any reply.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.view.View;

import com.galsaza.action.DeviceApi;

final class PauseClickListener implements View.OnClickListener {

	final SleepItemHolder holder;
	final SleepTimerItem item;
	PauseClickListener(SleepItemHolder sleepitemholder,SleepTimerItem sleeptimeritem) {
		holder=sleepitemholder;
		item=sleeptimeritem;
	}
	
	@Override
	public void onClick(View v) {
		DeviceApi.setShutdown(item.device, 0, null);
		holder.adapter.removeItem(item);
	}

}
