/*
 * When a row's countdown finishes, this removes that row's timer through the holder's adapter, so
 * expired timers drop off the list on their own.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import com.galsaza.view.countdownview.OnCountdownEndListener;

final class CountdownEndListener implements OnCountdownEndListener {

	final SleepItemHolder holder;
	final SleepTimerItem item;
	CountdownEndListener(SleepItemHolder sleepitemholder,SleepTimerItem sleeptimeritem) {
		holder=sleepitemholder;
		item=sleeptimeritem;
	}
	@Override
	public void onEnd() {
		holder.adapter.removeItem(item);

	}

}
