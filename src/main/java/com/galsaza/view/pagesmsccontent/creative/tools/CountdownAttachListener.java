/*
 * Keeps a list row's countdown in step with whether the row is on screen. When the row attaches,
 * the countdown restarts from the item's end time, or shows zeros if that time has passed. When
 * the row detaches, the countdown stops.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.view.View;

final class CountdownAttachListener implements View.OnAttachStateChangeListener{
	final SleepTimeAdapter adapter;
	final SleepItemHolder holder;
	final SleepTimerItem item;
	CountdownAttachListener(SleepTimeAdapter sleeptimeadapter,SleepItemHolder sleepitemholder,SleepTimerItem sleeptimeritem) {
		adapter=sleeptimeadapter;
		holder=sleepitemholder;
		item=sleeptimeritem;
	}
	@Override
	public void onViewAttachedToWindow(View v) {
		long durationMs = item.endTime - System.currentTimeMillis();
		if(durationMs > 0) {
			holder.countdownView.start(durationMs);
			
		} else {
			holder.countdownView.stop();
			holder.countdownView.allShowZero();
		}
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		holder.countdownView.stop();
	}
}
