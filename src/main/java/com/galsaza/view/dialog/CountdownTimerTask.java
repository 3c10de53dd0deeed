/*
 * A countdown that ticks every 1000 ms and reports the whole remaining seconds to
 * ShutdownTimerPopup.postRemainingTime, then reports 0 when it finishes.
 */
package com.galsaza.view.dialog;

import android.os.CountDownTimer;

final class CountdownTimerTask extends CountDownTimer {
	final ShutdownTimerPopup dialog;

	public CountdownTimerTask(ShutdownTimerPopup p, long millisInFuture) {
		super(millisInFuture, 1000);
		this.dialog = p;
	}

	@Override
	public final void onFinish() {
		ShutdownTimerPopup.postRemainingTime(this.dialog, 0);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division rounds down, so 59999 ms becomes 59 seconds.
		int secs = (int) (millisUntilFinished / 1000);
		ShutdownTimerPopup.postRemainingTime(this.dialog, secs);
	}
}
