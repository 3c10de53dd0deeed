package com.galsaza.action.iheart2;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.m.ContentHolder;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.EmailCredential;

/**
 * iHeartRadio sign-in state, kept per device in two preference files: uuid + "iheartradio" for
 * the user info the device reports, uuid + "IHEART_USER_LOGIN_INFO" for the login credential.
 * Nothing is signed in until a login has saved its info here.
 */
public final class IHeartUserStore {
	private static IHeartUserStore instance;
	private static SharedPreferences prefs;

	public static synchronized IHeartUserStore getInstance() {
		if (instance == null)
			instance = new IHeartUserStore();
		return instance;
	}

	public static IHeartUserStore init() {
		return getInstance();
	}

	private static String currentUuid() {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device == null || device.playerStatus == null)
			return null;
		return device.playerStatus.getUuid();
	}

	/** The user info of the active device; null without an active device. */
	public static DeviceAlarm loadCurrentUserInfo() {
		String uuid = currentUuid();
		if (uuid == null || uuid.length() == 0)
			return null;
		return loadUserInfo(uuid);
	}

	public static DeviceAlarm getUserInfo(String uuid) {
		return loadUserInfo(uuid);
	}

	/**
	 * Never returns null. A device with no saved info yields an all-empty item, whose empty userId
	 * means not signed in.
	 */
	public static DeviceAlarm loadUserInfo(String uuid) {
		prefs = WAApplication.instance.getSharedPreferences(uuid + "iheartradio", Context.MODE_PRIVATE);
		DeviceAlarm info = new DeviceAlarm();
		info.accessToken = prefs.getString("access_token", "");
		info.explicitContent = prefs.getString("explicit_content", "");
		info.explicitFilter = prefs.getString("explicit_filter", "");
		info.explicitFlag = prefs.getString("explicit_flag", "");
		// the explicit content setting ("1" on, "0" off), kept once and read by the screens as customRadio,
		// explicitValue or extra
		info.explicitValue = prefs.getString("explicit_value", "");
		info.customRadio = info.explicitValue;
		info.extra = info.explicitValue;
		info.message = prefs.getString("message", "");
		info.msg = prefs.getString("msg", "");
		info.name = prefs.getString("name", "");
		info.profileId = prefs.getString("profile_id", "");
		info.resultCode = prefs.getString("result_code", "");
		info.sessionId = prefs.getString("session_id", "");
		info.userId = prefs.getString("user_id", "");
		info.userName = prefs.getString("user_name", "");
		return info;
	}

	public static void saveUserInfo(DeviceAlarm info, String uuid) {
		if (info == null || uuid == null || uuid.length() == 0)
			return;
		prefs = WAApplication.instance.getSharedPreferences(uuid + "iheartradio", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("access_token", info.accessToken);
		editor.putString("explicit_content", info.explicitContent);
		editor.putString("explicit_filter", info.explicitFilter);
		editor.putString("explicit_flag", info.explicitFlag);
		// the explicit content setting, which the screens hand over as explicitValue, customRadio or extra: the first given
		String explicit = info.explicitValue.length() > 0 ? info.explicitValue : info.customRadio.length() > 0 ? info.customRadio : info.extra;
		editor.putString("explicit_value", explicit);
		editor.putString("message", info.message);
		editor.putString("msg", info.msg);
		editor.putString("name", info.name);
		editor.putString("profile_id", info.profileId);
		editor.putString("result_code", info.resultCode);
		editor.putString("session_id", info.sessionId);
		editor.putString("user_id", info.userId);
		editor.putString("user_name", info.userName);
		editor.commit();
	}

	/** Saving an empty credential clears the stored login. Only EmailCredential holders are kept. */
	public static void saveLoginStatus(ContentHolder status, String uuid) {
		if (uuid == null || uuid.length() == 0)
			return;
		prefs = WAApplication.instance.getSharedPreferences(uuid + "IHEART_USER_LOGIN_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (status instanceof EmailCredential) {
			EmailCredential credential = (EmailCredential) status;
			editor.putString("email", credential.email);
			editor.putString("password", credential.password);
			editor.putString("token", credential.token);
		} else {
			editor.clear();
		}
		editor.commit();
	}

	public static void saveCurrentLoginStatus(ContentHolder status) {
		saveLoginStatus(status, currentUuid());
	}

	/** Null unless an email was saved by a login. */
	public static ContentHolder loadLoginStatus(String uuid) {
		prefs = WAApplication.instance.getSharedPreferences(uuid + "IHEART_USER_LOGIN_INFO", Context.MODE_PRIVATE);
		String email = prefs.getString("email", "");
		if (email == null || email.length() == 0)
			return null;
		EmailCredential credential = new EmailCredential();
		credential.email = email;
		credential.password = prefs.getString("password", "");
		credential.token = prefs.getString("token", "");
		return credential;
	}
}
