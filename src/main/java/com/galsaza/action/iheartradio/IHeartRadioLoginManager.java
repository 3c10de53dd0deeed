package com.galsaza.action.iheartradio;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.model.DeviceItem;

/**
 * Asks a device which iHeartRadio user is signed in on it.
 */
public final class IHeartRadioLoginManager {
	private static IHeartRadioLoginManager instance;

	public static synchronized IHeartRadioLoginManager getInstance() {
		if (instance == null)
			instance = new IHeartRadioLoginManager();
		return instance;
	}

	/**
	 * The format of the device's user info answer is not known to this app, so the check reports
	 * failure and the caller shows its load-failed message; nothing counts as signed in.
	 */
	public final void checkLogin(DeviceItem device, String service, IHeartUserInfoListener listener) {
		Log.i("IHEART_NEW", "checkLogin: device user info is not available for " + service);
		if (listener != null)
			listener.onFailure();
	}
}
