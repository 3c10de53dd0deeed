package com.galsaza.action.rhapsody;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

/**
 * Stores what a user uses to login to Rhapsody: username, password, access tokens, 
 * etc., per device.
 */
public final class LoginStore {
	
	private static final LoginStore instance;
	
	/**
	 * Save current login info for current connected device.
	 * @param entity Data to save.
	 */
	public static void saveCurrentLoginInfo(RhapsodyGetUserInfoItem entity) {
		DeviceItem dev = WAApplication.instance.activeDevice;
        if (dev != null) {
        	String uuid = dev.playerStatus.getUuid();
        	if (uuid != null && uuid.length() != 0) {
    			LoginPrefs.saveLoginInfo(entity, uuid);
        	} 
        }
	}
	
	/**
	 * Load current device login info for currently connected device.
	 * @return Relevant login info for current device or null.
	 */
	public static RhapsodyGetUserInfoItem loadCurrentLoginInfo() {
		RhapsodyGetUserInfoItem item = null;
        DeviceItem dev = WAApplication.instance.activeDevice;
        if (dev != null) {
        	String uuid = dev.playerStatus.getUuid();
        	if (uuid != null && uuid.length() != 0) {
    			item = LoginPrefs.loadLoginInfo(uuid);
        	} 
        }
        return item;
	}

	static {
		instance = new LoginStore();
	}
	
	private LoginStore() {
	}

	public static LoginStore getInstance() {
		return instance;
	}
	
	public static RhapsodyGetUserInfoItem loadLoginInfo(String uuid) { 
		
		return LoginPrefs.loadLoginInfo(uuid);

	}
	
	public static void saveLoginInfo(RhapsodyGetUserInfoItem info, String uuid) {
		
		LoginPrefs.saveLoginInfo(info, uuid);

	}
	
	/**
	 * Loads the credentials saved without a device.
	 * @return The saved credentials, or null if either is empty.
	 */
	public static RhapsodyGetUserInfoItem loadDefaultLoginInfo() {
		
		return LoginPrefs.loadDefaultLoginInfo();
		
	}
	
	public static void saveCredentials(String username, String password) {
		
		LoginPrefs.saveCredentials(username, password);

	}

}
