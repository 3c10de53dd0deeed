/*
 * Runs on the popup's handler after a successful timer request. It calls showMessageOnUi with
 * false, collects the shutdown text view, check box and range bar from the current adapter, and
 * posts a TimerTextRunnable to update them.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.views.view.seekbar.rbalarm.AlarmRangeBar;
import com.galsaza.adapter.MenuListAdapter;
import com.galsaza.app.WAApplication;

final class TimerUpdateRunnable implements Runnable {
	final TimerSetCallback callback;

	TimerUpdateRunnable(TimerSetCallback c) {
		super();
		this.callback = c;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(
				(Activity) this.callback.dialog.context, false, null);
		MenuListAdapter adapter = this.callback.dialog.currentAdapter();
		if (adapter != null) {
			TextView timerText = adapter.getShutdownTextView();
			CheckBox checkBox = adapter.getShutdownCheckBox();
			AlarmRangeBar rangeBar = adapter.getShutdownRangeBar();
			Runnable timerTextRunnable = new TimerTextRunnable(this, timerText,
					rangeBar, checkBox);
			// handler is not null here, because TimerSetCallback posts this runnable only when it
			// has one.
			callback.dialog.handler.post(timerTextRunnable);
		}
	}
}
