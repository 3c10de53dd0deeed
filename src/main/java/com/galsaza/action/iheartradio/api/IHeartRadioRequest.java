package com.galsaza.action.iheartradio.api;

/**
 * The callbacks of the iHeartRadio login, token and profile requests that are still waiting.
 * Setting one replaces the waiting callback; null drops it, so a late answer reaches nobody.
 */
public final class IHeartRadioRequest {
	private static Object loginCallback;
	private static Object tokenCallback;
	private static Object profileCallback;

	public static synchronized void clearLoginCallback(Object callback) {
		loginCallback = callback;
	}

	public static synchronized void clearTokenCallback(Object callback) {
		tokenCallback = callback;
	}

	public static synchronized void clearProfileCallback(Object callback) {
		profileCallback = callback;
	}
}
