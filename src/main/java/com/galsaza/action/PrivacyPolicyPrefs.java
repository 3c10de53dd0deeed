/*
 * Stores the privacy-policy consent as a boolean in a private SharedPreferences file; isAgreed
 * returns false until setAgreed has run.
 */
package com.galsaza.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

final class PrivacyPolicyPrefs {
	/**
	 * Created when the class first loads, so WAApplication.instance must exist before either
	 * method is called.
	 */
	final static SharedPreferences prefs = WAApplication.instance
			.getSharedPreferences("privacy_policy_status",
					Context.MODE_PRIVATE);

	public static void setAgreed() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("has_agree", true);
		// commit writes synchronously, so a following isAgreed call sees true.
		editor.commit();
	}

	public static boolean isAgreed() {
		return prefs.getBoolean("has_agree", false);
	}
}
