package com.galsaza.utils.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * The app's own update server is not in the code: an upgrade opens the app's page in the Play Store app, as the
 * Spotify download prompt opens Spotify's, and tells the user it cannot be done when nothing can open that page.
 */
public final class UpgradeHelper {
	private UpgradeHelper() {
	}

	public static void startUpgrade(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		intent.setPackage("com.android.vending");
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			WAApplication.instance.showToast(activity, activity.getString(R.string.unable_to_complete_this_operation));
			return;
		}
		activity.startActivity(intent);
	}
}
