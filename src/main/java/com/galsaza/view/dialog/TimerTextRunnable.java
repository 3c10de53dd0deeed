/*
 * Updates the shutdown timer views with a newly set value in seconds and restarts the popup's
 * countdown. A value of zero or less clears the text, stops any running countdown and resets the
 * range bar to index 0. Otherwise the check box is ticked, the formatted time is shown, and a new
 * CountdownTimerTask replaces the old one.
 */
package com.galsaza.view.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import com.views.view.seekbar.rbalarm.AlarmRangeBar;

final class TimerTextRunnable implements Runnable {
	final TimerUpdateRunnable parent;
	final TextView timerText;
	final AlarmRangeBar rangeBar;
	final CheckBox checkBox;

	TimerTextRunnable(TimerUpdateRunnable r, TextView textView,
			AlarmRangeBar bar, CheckBox box) {
		super();
		this.parent = r;
		this.timerText = textView;
		this.rangeBar = bar;
		this.checkBox = box;
	}

	@Override
	public void run() {
		TextView textView = this.timerText;
		if (textView != null) {
			if (this.parent.callback.timerValue <= 0) {
				this.timerText.setText("");
				if (this.parent.callback.dialog.adapterHolder != null) {
					this.parent.callback.dialog.adapterHolder.cancel();
					this.parent.callback.dialog.adapterHolder = null;
				}
				if (this.rangeBar != null)
					this.rangeBar.setThumbIndices(0);
				return;
			}
			if (this.checkBox != null)
				this.checkBox.setChecked(true);
			this.timerText.setText(ShutdownTimerPopup
					.formatTime(parent.callback.timerValue));
		}
		// Cancelling first keeps only one countdown reporting to the popup; for example, a value
		// of 90 starts a 90000 ms countdown that ticks once a second.
		if (this.parent.callback.dialog.adapterHolder != null) {
			this.parent.callback.dialog.adapterHolder.cancel();
			this.parent.callback.dialog.adapterHolder = null;
		}
		this.parent.callback.dialog.adapterHolder = new CountdownTimerTask(
				this.parent.callback.dialog,
				parent.callback.timerValue * 1000);
		this.parent.callback.dialog.adapterHolder.start();
		return;

	}
}
