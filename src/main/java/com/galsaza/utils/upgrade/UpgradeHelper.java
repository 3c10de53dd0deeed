package com.galsaza.utils.upgrade;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Not available: the app's own update server is not in the code, so an upgrade only tells the user it cannot be done.
 */
public final class UpgradeHelper {
	private UpgradeHelper() {
	}

	public static void startUpgrade(Activity activity) {
		WAApplication.instance.showToast(activity, activity.getString(R.string.unable_to_complete_this_operation));
	}
}
