package org.teleal.cling.support.c.a.f;

/**
 * Checks on the source name a speaker reports for its queue (and that presets and queues carry).
 * A null source matches nothing except j.
 */
public final class SourceNameChecks {

	/** Source name of the phone's own music (same as SourceNames.b). */
	public static final String b = SourceNames.b;

	private static boolean has(String s, String name) {
		return s != null && s.contains(name);
	}

	/** Music the app serves or browses locally: phone music, USB/TF card, DLNA servers. */
	public static boolean a(String s) {
		return b(s) || h(s) || has(s, "_RemoteLocal") || has(s, "UPnPServer");
	}

	/** The phone's own music. */
	public static boolean b(String s) {
		return SourceNames.b.equals(s);
	}

	/** TuneIn radio. */
	public static boolean c(String s) {
		return has(s, "TuneIn");
	}

	/** vTuner radio. */
	public static boolean d(String s) {
		return has(s, "vTuner");
	}

	/** Pandora stations. */
	public static boolean e(String s) {
		return has(s, "Pandora");
	}

	/** TTPod channel lists. */
	public static boolean f(String s) {
		return SourceNames.c.equals(s);
	}

	/** TTPod search lists. */
	public static boolean g(String s) {
		return SourceNames.d.equals(s);
	}

	/** The speaker's USB disk / TF card. */
	public static boolean h(String s) {
		return has(s, "USBDiskQueue");
	}

	/** Douban FM. */
	public static boolean i(String s) {
		return has(s, "Douban");
	}

	/** An empty preset slot (no source set). */
	public static boolean j(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** iHeartRadio. */
	public static boolean k(String s) {
		return has(s, "iHeartRadio");
	}

	/** QPlay (played from a QQ Music phone app). */
	public static boolean l(String s) {
		return s != null && s.toUpperCase().contains("QPLAY");
	}

	/** AliRPC (played from an Alibaba phone app). */
	public static boolean m(String s) {
		return s != null && s.toUpperCase().contains("ALIRPC");
	}

	/** Ximalaya. */
	public static boolean n(String s) {
		return has(s, "Ximalaya");
	}
}
