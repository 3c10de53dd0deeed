/*
 * Posted by TimerSetCallback when setting the timer fails. It calls showMessageOnUi with false for
 * the popup's Activity context, then shows a toast with a prompt text from the app's resources.
 */
package com.galsaza.view.dialog;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class LoginPromptRunnable implements Runnable {
	final TimerSetCallback callback;

	LoginPromptRunnable(TimerSetCallback c) {
		super();
		this.callback = c;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi((Activity) this.callback.dialog.context, false, null);
		String prompt = WAApplication.instance.getResources().getString(R.string.douban_login_2);
		WAApplication.instance.showToast((Activity) this.callback.dialog.context, prompt);
	}
}
