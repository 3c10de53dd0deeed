package com.galsaza.view.dialog;

import android.app.Activity;

import com.galsaza.app.WAApplication;
import com.galsaza.action.ResultListener;

final class ShutdownRequestCallback implements ResultListener {
		private ShutdownTimerPopup warp;

		ShutdownRequestCallback(ShutdownTimerPopup warp) {
			this.warp = warp;
		}

		@Override
		public void onSuccess(String result) {
			WAApplication.instance.showMessageOnUi((Activity) warp.context, false, null);
			if (warp.handler != null) {
				warp.handler.post(new SleepTimerStarter(this, result));
			}
		}

		@Override
		public void onFailure(Throwable e) {
			WAApplication.instance.showMessageOnUi((Activity) warp.context, false, null);
		}
	}
