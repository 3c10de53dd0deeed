/*
 * Aliases over android.util.Log grouped by level, all with the caller's tag: log, info and i write
 * at info, debug and d at debug, and trace and verbose at verbose.
 */
package com.galsaza.utils;

import android.util.Log;

/**
 * Tagged logging for the app; every level goes to android.util.Log.
 */
public final class AppLog {

	public static void log(String tag, String msg) {
		// String.valueOf turns a null msg into "null", so Log always gets text.
		Log.i(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void trace(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}
}
