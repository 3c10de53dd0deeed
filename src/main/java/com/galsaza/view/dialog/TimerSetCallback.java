/*
 * Receives the result of a request to set the shutdown timer to timerValue seconds, and hands the
 * follow-up UI work to the popup's handler. On failure it posts LoginPromptRunnable, and on
 * success it posts TimerUpdateRunnable.
 */
package com.galsaza.view.dialog;

import android.app.Activity;

import com.galsaza.action.ResultListener;
import com.galsaza.app.WAApplication;
import com.ixbenix.util.DebugLog;

final class TimerSetCallback implements ResultListener {

	final ShutdownTimerPopup dialog;
	final int timerValue;

	TimerSetCallback(ShutdownTimerPopup p, int val) {
		super();
		this.dialog = p;
		this.timerValue = val;
	}

	@Override
	public final void onFailure(Throwable e) {
		DebugLog.log("set timer failure = " + this.timerValue);
		if (dialog.handler == null)
			return;
		Runnable loginPromptRunnable = new LoginPromptRunnable(this);
		dialog.handler.post(loginPromptRunnable);
	}

	@Override
	public final void onSuccess(String result) {
		// The ok check only controls logging; any successful reply goes on to the update below.
		if (result.toLowerCase().contains("ok"))
			DebugLog.log("set timer is ok = " + this.timerValue);
		// With no handler, showMessageOnUi is called directly from this callback's thread and no
		// timer update runs.
		if (dialog.handler == null)
			WAApplication.instance.showMessageOnUi(
					(Activity) this.dialog.context, false, null);
		else {
			Runnable updateTimerRunnable = new TimerUpdateRunnable(this);
			dialog.handler.post(updateTimerRunnable);
		}
	}
}
