/*
 * Keys Qobuz user and login records by the active device's player UUID and forwards other settings
 * to their stores. Per-device methods read WAApplication.instance.activeDevice at call time. With
 * no active device, or with a null or empty UUID, saves do nothing and loads return null.
 */
package com.galsaza.action.qobuz;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.Genre;

import java.util.List;

public final class UserCache {

	/**
	 * Created when the class loads, so getInstance always returns the same object, and the static
	 * members need no instance.
	 */
	private final static UserCache instance = new UserCache();

	private UserCache() {
	}

	public static UserCache getInstance() {
		return UserCache.instance;
	}
	
	/**
	 * The CurrentUser pair uses QobuzLoginStore's user-info records, while saveForUser and
	 * loadForUser use its separate login-info records under the same UUID.
	 */
	public static void saveForCurrentUser(Genre user) {
		DeviceItem info = WAApplication.instance.activeDevice;
		
		if(info != null) {
			String clientId = info.playerStatus.getUuid();
			
			if(clientId != null && clientId.length() != 0) {
				QobuzLoginStore.saveUserInfo(user, clientId);
			}
		}
	}
	
	public static Genre loadForCurrentUser() {
		DeviceItem info = WAApplication.instance.activeDevice;
		Genre result = null;
		
		if(info != null) {
			String clientId = info.playerStatus.getUuid();
			if(clientId != null && clientId.length() != 0) {
				result = QobuzLoginStore.loadUserInfo(clientId);
			}
		}
		
		return result;
	}
	
	/**
	 * The key is taken as given, so this can read the record of a device that is not active.
	 */
	public static Genre loadByKey(String clienId) {
		return QobuzLoginStore.loadUserInfo(clienId);
	}
	
	public static void saveForUser(Genre info) {
		DeviceItem device = WAApplication.instance.activeDevice;
		
		if(device != null) {
			String id = device.playerStatus.getUuid();
			if(id != null && id.length() != 0) {
				QobuzLoginStore.saveLoginInfo(info, id);
			}
		}
	}

	public static Genre loadForUser() {
		Genre genre = null;
		DeviceItem device = WAApplication.instance.activeDevice;
		
		if(device != null) {
			String id = device.playerStatus.getUuid();
			if(id != null && id.length() != 0) {
				genre = QobuzLoginStore.loadLoginInfo(id);
			}
		}
		
		return genre;
	}

	/**
	 * Streaming quality and the genre list below do not depend on the active device.
	 */
	public static void setSelectedIndex(int index) {
		QobuzStreamingQualityStore.setStreamingQuality(index);
	}

	public static int getCachedIndex() {
		return QobuzStreamingQualityStore.getStreamingQuality();
	}
	
	public static void saveList(List<DeviceModelBase> list) {
		GenreStore.saveGenres(list);
	}
	
	public static List<DeviceModelBase> getCachedList() {
		return GenreStore.getGenres();
	}
	
	public static String getCachedString() {
		return GenreStore.getGenreIdsString();
	}
}
