/*
 * Writes log messages through android.util.Log at info or debug level, under the fixed tags or a
 * caller-given tag, and skips the call whenever the shared enabled flag is false.
 */
package com.ixbenix.util;

import android.util.Log;

public final class DebugLog {
	/**
	 * Every method reads this package-private switch, so clearing it silences all output.
	 */
	static boolean enabled = true;

	public static void log(String msg) {
		if (enabled) {
			Log.i("mlog", msg);
		}
	}
	public static void info(String msg) {
		log(msg);
	}
	public static void debug(String msg) {
		if (enabled) {
			Log.d("mlog", msg);
		}
	}
	public static void logWithTag(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}	
	public static void logDeasylink(String msg) {
		if (enabled) {
			Log.i("deasylink", msg);
		}
	}
	public static void logNas(String msg) {
		if (enabled) {
			Log.i("nas", msg);
		}
	}
}
