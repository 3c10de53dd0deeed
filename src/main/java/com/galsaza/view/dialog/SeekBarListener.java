/*
 * Turns a seek-bar position into a shutdown request through the same wait message, delayed
 * HideLoadingRunnable and setShutdown path that MinutePickListener uses.
 */
package com.galsaza.view.dialog;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.adapter.MenuListAdapter;
import com.galsaza.app.WAApplication;
import com.views.view.seekbar.rbalarm.BarChangeListener;

import java.util.HashMap;

final class SeekBarListener implements BarChangeListener {

		SeekBarListener(ShutdownTimerPopup warp) {
			this.warp = warp;
		}

		ShutdownTimerPopup warp;

		@Override
		@SuppressWarnings("deprecation")
		public void onSeek(int position) {
			MenuListAdapter arrayAdapter = warp.currentAdapter();
			HashMap<Integer, String> texts = arrayAdapter.getBarTexts();
			// position must be a key of the bar texts set in createAdapter, and its text must
			// contain a digit; otherwise get returns null or parseInt throws.
			String content = texts.get(position);
			String result = "";
			// All digit characters are joined in order, so a text holding 45 gives minute 45, sent
			// as 2700 seconds.
			for (int i = 0; i < content.length(); i++) {
				char ch = content.charAt(i);
				if (ch >= '0' && ch <= '9')
					result += String.valueOf(ch);
			}
			int minute = Integer.parseInt(result);
			if (WAApplication.instance.selectedDevice != null) {

				WAApplication.instance.showMessageOnUi((Activity) warp.context,true,
						WAApplication.instance.getResources().getString(R.string.pleasewait));

				if (warp.handler != null) {

					warp.handler.postDelayed(new HideLoadingRunnable(warp), 15000);
					int v = minute * 60;
					DeviceApi.setShutdown(WAApplication.instance.selectedDevice, v,
							new TimerSetCallback(warp, v));
				}
			}

		}
	}
