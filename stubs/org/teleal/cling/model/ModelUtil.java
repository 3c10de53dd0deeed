// Stand-in for the UPnP library's model helpers: UPnP time strings (H:MM:SS) to and from seconds.
package org.teleal.cling.model;

public class ModelUtil {
	/** Seconds as "HH:MM:SS", e.g. 3725 gives "01:02:05"; negative counts as 0. */
	public static String toTimeString(long seconds) {
		if (seconds < 0) seconds = 0;
		long hours = seconds / 3600;
		long minutes = (seconds % 3600) / 60;
		long secs = seconds % 60;
		return (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + (secs < 10 ? "0" : "") + secs;
	}

	/**
	 * Seconds of a UPnP duration "H+:MM:SS[.F]" (also "MM:SS" or plain seconds); the fraction is
	 * dropped. Text that is no time, such as "NOT_IMPLEMENTED", gives 0.
	 */
	public static long fromTimeString(String s) {
		if (s == null) return 0;
		String t = s.trim();
		int dot = t.indexOf('.');
		if (dot >= 0) t = t.substring(0, dot);
		if (t.length() == 0) return 0;
		long total = 0;
		try {
			for (String part : t.split(":")) {
				total = total * 60 + Long.parseLong(part.trim().startsWith("+") ? part.trim().substring(1) : part.trim());
			}
		} catch (NumberFormatException ex) {
			return 0;
		}
		return total;
	}
}
