/*
 * Returns true for every touch on the view it is set on, so touches stop there and don't reach the
 * views beneath.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final AlarmRateFragment fragment;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}

	ConsumeTouchListener(AlarmRateFragment alarmRateFragment) {
		fragment = alarmRateFragment;
	}
}
