/*
 * Static front for the first-start flag that delegates each call to AppStatusPrefs and holds no
 * state of its own.
 */
package com.galsaza.action;

import java.io.Serializable;

public final class AppStatus implements Serializable {

	public static void markFirstStartDone() {
		AppStatusPrefs.setFirstStartDone();
	}

	public static boolean isFirstStartPending() {
		return AppStatusPrefs.isFirstStart();
	}

	public static void clear() {
		AppStatusPrefs.clear();
	}

}
