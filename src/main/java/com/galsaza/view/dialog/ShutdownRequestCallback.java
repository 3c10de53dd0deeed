/*
 * Receives the device's current shutdown setting. Either outcome hides the wait message; on
 * success it also posts a SleepTimerStarter with the raw result string to the popup's handler.
 */
package com.galsaza.view.dialog;

import android.app.Activity;

import com.galsaza.app.WAApplication;
import com.galsaza.action.ResultListener;

final class ShutdownRequestCallback implements ResultListener {
		final ShutdownTimerPopup owner;

		ShutdownRequestCallback(ShutdownTimerPopup warp) {
			this.owner = warp;
		}

		@Override
		public void onSuccess(String result) {
			WAApplication.instance.showMessageOnUi((Activity) owner.context, false, null);
			if (owner.handler != null) {
				owner.handler.post(new SleepTimerStarter(this, result));
			}
		}

		@Override
		public void onFailure(Throwable e) {
			WAApplication.instance.showMessageOnUi((Activity) owner.context, false, null);
		}
	}
