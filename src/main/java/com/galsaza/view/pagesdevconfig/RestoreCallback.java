package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

/**
 * Reply to restoreToDefault: the device resets and leaves, so the page closes; a failed request
 * only hides the wait message.
 */
final class RestoreCallback extends StringResponseHandler {
	final AboutDeviceActivity activity;
	final String deviceId;

	RestoreCallback(AboutDeviceActivity activity, String deviceId) {
		this.activity = activity;
		this.deviceId = deviceId;
	}

	@Override
	public final void onText(String text) {
		super.onText(text);
		AboutDeviceActivity.closePage(activity);
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
		WAApplication.instance.showMessageOnUi(activity, false, null);
	}
}
