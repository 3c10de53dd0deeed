// Stand-in for the UPnP library's time-string helpers under the short name its callers use (same as ModelUtil).
package org.teleal.cling.model;

public class c_2 {
	/** Seconds as "HH:MM:SS". */
	public static String a(long seconds) {
		return ModelUtil.toTimeString(seconds);
	}

	/** Seconds of a "H:MM:SS" time string, 0 when it is none. */
	public static long c(String time) {
		return ModelUtil.fromTimeString(time);
	}
}
