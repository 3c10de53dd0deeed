package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

/**
 * Reply to setting the speaker's hotspot password: the page says it is set and reads the speaker
 * again (the password dialog starts from the speaker's password); a failed request says so. The
 * wait message goes with the reply.
 */
final class HotspotPasswordCallback extends StringResponseHandler {
	final AboutDeviceActivity activity;

	HotspotPasswordCallback(AboutDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onText(String text) {
		super.onText(text);
		WAApplication.instance.showToast(activity, activity.getString(R.string.successfully_set));
		activity.requestDeviceInfo();
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
		WAApplication.instance.showMessageOnUi(activity, false, null);
		WAApplication.instance.showToast(activity, activity.getString(R.string.feedback_txt_012));
	}
}
