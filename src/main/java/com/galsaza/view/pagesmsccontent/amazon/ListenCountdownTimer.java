/*
 * Counts down a 30-second listening window in one-second ticks. While the fragment records, it
 * shows the seconds left. At the end it posts finishSending to the UI handler.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.os.CountDownTimer;

import com.galsaza.MusicMecca.R;

final class ListenCountdownTimer extends CountDownTimer {
	final AlexaVoiceFragment owner;

	public ListenCountdownTimer(AlexaVoiceFragment owner) {
		super(30000, 1000);
		this.owner = owner;
	}

	@Override
	public final void onFinish() {
		if (this.owner.recording) {
			AlexaVoiceFragment.setStatusText(this.owner, this.owner.resources.getString(R.string.Message_Sent));
		}
		this.owner.uiHandler.post(new FinishListenRunnable(this));
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// After recording stops, this tick cancels the timer and leaves the status text as it is.
		if (!this.owner.recording) {
			this.cancel();
			return;
		}

		// recordElapsed stores the milliseconds still left. Example: 12500 ms gives 12500 / 1000 =
		// 12 seconds in the status text.
		this.owner.recordElapsed = millisUntilFinished;
		String status = String.format(this.owner.resources.getString(R.string.Listening_seconds_remaining), millisUntilFinished / 1000);
		AlexaVoiceFragment.setStatusText(this.owner, status);
	}
	
	
}
