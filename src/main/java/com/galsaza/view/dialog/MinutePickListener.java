/*
 * Sends a shutdown time chosen as a minute count. With a selected device it shows a wait message,
 * schedules HideLoadingRunnable 15000 ms later, and calls setShutdown with the minutes converted
 * to seconds. For example, 30 becomes 1800, and a TimerSetCallback carries that value.
 */
package com.galsaza.view.dialog;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.app.WAApplication;

final class MinutePickListener implements IndexSelectListener {

		MinutePickListener(ShutdownTimerPopup warp) {
			this.warp = warp;
		}

		ShutdownTimerPopup warp;

		@Override
		@SuppressWarnings("deprecation")
		public void onIndexSelected(int minutes) {
			if (WAApplication.instance.selectedDevice != null) {
				WAApplication.instance.showMessageOnUi((Activity) warp.context, true, 
						WAApplication.instance.getResources().getString(R.string.pleasewait));

				if (warp.handler != null) {
					
					warp.handler.postDelayed(new HideLoadingRunnable(warp),	15000);
					int v = minutes * 60;
					DeviceApi.setShutdown(WAApplication.instance.selectedDevice, v,new TimerSetCallback(warp, v));
				}
			}
		}

	}
