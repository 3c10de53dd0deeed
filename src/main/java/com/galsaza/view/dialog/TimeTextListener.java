/*
 * Forwards each countdown tick to the adapter's shutdown TextView by posting a TimeTextUpdater on
 * the popup's handler. Ticks are dropped while no adapter is found.
 */
package com.galsaza.view.dialog;

import android.widget.TextView;

import com.galsaza.adapter.MenuListAdapter;
import com.galsaza.search.countdown.CountdownListener;

final class TimeTextListener implements CountdownListener {
		public TimeTextListener(ShutdownTimerPopup warp) {
			this.warp = warp;
		}

		ShutdownTimerPopup warp;

		@Override
		public void onTick(String time) {
			MenuListAdapter arrayAdapter = warp.currentAdapter();
			if (arrayAdapter == null)
				return;

			TextView tv = arrayAdapter.getShutdownTextView();
			warp.handler.post(new TimeTextUpdater(this, tv, time));
		}
	}
