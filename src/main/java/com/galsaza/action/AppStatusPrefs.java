/*
 * Keeps a first-start flag in private shared preferences. It reads true until setFirstStartDone
 * writes false, and clear makes it true again.
 */
package com.galsaza.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

final class AppStatusPrefs {
	/**
	 * Loaded on first use of the class, so WAApplication.instance must be set by then.
	 */
	static final SharedPreferences prefs = WAApplication.instance.getSharedPreferences("app_status_shared", Context.MODE_PRIVATE);
	
	public static void setFirstStartDone() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("first_start", false);
		editor.commit();
	}
	
	public static boolean isFirstStart() {
		return prefs.getBoolean("first_start", true);
	}

	public static void clear() {
		prefs.edit().clear().commit();
	}

}
