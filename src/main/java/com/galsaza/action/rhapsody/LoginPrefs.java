/*
 * Reads and writes login data in Android SharedPreferences. A user name and password pair lives in
 * one fixed file, while the full login record lives in a file named by the caller's prefix. That
 * record holds user, password, catalog, tokens, expiry, guid, suspended flag and state. Each
 * method opens its file and keeps it in the shared static field before use, so no setup call is
 * needed.
 */
package com.galsaza.action.rhapsody;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.view.alarm.TextUtils2;

/**
 * Implementation detail of LoginStore (Persistent storage specifics).
 */
final class LoginPrefs {

	/**
	 * Holds whichever preferences file was opened last; every method reassigns it before reading
	 * or writing.
	 */
	private static SharedPreferences prefs;
	
	public static RhapsodyGetUserInfoItem loadDefaultLoginInfo() {

		prefs = WAApplication.instance.getSharedPreferences("USER_LOGIN_INFO", Context.MODE_PRIVATE);
		
		String username = prefs.getString("username", "");
		String password = prefs.getString("passwd", "");
		
		RhapsodyGetUserInfoItem item = null;
		// Both values must be non-empty, otherwise null is returned; a stored user name without a
		// password therefore counts as no login.
		if (!TextUtils2.StringUtils.isEmpty(username) && !TextUtils2.StringUtils.isEmpty(password)) {
			item = new RhapsodyGetUserInfoItem();
			item.username = username;
			item.password = password;
		}
		
		return item;
	}
	
	public static RhapsodyGetUserInfoItem loadLoginInfo(String prefirx) {
		
		// A prefix that was never saved still yields a non-null item whose strings are empty and
		// whose suspended flag is false.
		prefs = WAApplication.instance.getSharedPreferences(prefirx, Context.MODE_PRIVATE);
		RhapsodyGetUserInfoItem item = new RhapsodyGetUserInfoItem();
		item.username = prefs.getString("username", "");
		item.password = prefs.getString("passwd", "");
		item.catalog = prefs.getString("catalog", "");
		item.accessToken = prefs.getString("access_token", "");
		item.refreshToken = prefs.getString("refresh_token", "");
		item.expiresIn = prefs.getString("expires_in", "");
		item.guid = prefs.getString("guid", "");
		item.suspended = prefs.getBoolean("isSuspended", false);
		item.state = prefs.getString("state", "");
		
		return item;
	}
	
	public static void saveLoginInfo( RhapsodyGetUserInfoItem info, String prefirx){
		
		// get the data from the user plus tokens, catalog, etc.
				
		prefs = WAApplication.instance.getSharedPreferences(prefirx, Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = prefs.edit();
		// clear() removes every key in that file first, so after commit the file holds exactly
		// this record and no leftovers.
		editor.clear();
		editor.putString("username", info.username);
		editor.putString("passwd", info.password);
		editor.putString("catalog", info.catalog);
		editor.putString("access_token", info.accessToken);
		editor.putString("refresh_token", info.refreshToken);
		editor.putString("expires_in", info.expiresIn);
		editor.putString("guid", info.guid);
		editor.putBoolean("isSuspended",info.suspended );
		editor.putString("state", info.state);
		// commit() writes synchronously and returns only once the preferences are saved.
		editor.commit();
		
	}
	
	public static void saveCredentials(String username, String password) {
		// Only user name and password are replaced here; other keys already in this file stay
		// because nothing is cleared.
		prefs = WAApplication.instance.getSharedPreferences("USER_LOGIN_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("username", username);
		editor.putString("passwd", password);
		editor.commit();
	}
}
