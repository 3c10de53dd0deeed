package org.teleal.cling.support.c.a.f;

/**
 * Checks on the source name a speaker reports for its queue (and that presets and queues carry).
 * A null source matches nothing except isEmpty.
 */
public final class SourceNameChecks {

	/** Source name of the phone's own music (same as SourceNames.PHONE_MUSIC). */
	public static final String PHONE_MUSIC = SourceNames.PHONE_MUSIC;

	private static boolean has(String s, String name) {
		return s != null && s.contains(name);
	}

	/** Music the app serves or browses locally: phone music, USB/TF card, DLNA servers. */
	public static boolean isLocal(String s) {
		return isPhoneMusic(s) || isUsbDisk(s) || has(s, "_RemoteLocal") || has(s, "UPnPServer");
	}

	/** The phone's own music. */
	public static boolean isPhoneMusic(String s) {
		return SourceNames.PHONE_MUSIC.equals(s);
	}

	/** TuneIn radio. */
	public static boolean isTuneIn(String s) {
		return has(s, "TuneIn");
	}

	/** vTuner radio. */
	public static boolean isVTuner(String s) {
		return has(s, "vTuner");
	}

	/** Pandora stations. */
	public static boolean isPandora(String s) {
		return has(s, "Pandora");
	}

	/** TTPod channel lists. */
	public static boolean isTTPod(String s) {
		return SourceNames.TTPOD.equals(s);
	}

	/** TTPod search lists. */
	public static boolean isTTPodSearch(String s) {
		return SourceNames.TTPOD_SEARCH.equals(s);
	}

	/** The speaker's USB disk / TF card. */
	public static boolean isUsbDisk(String s) {
		return has(s, "USBDiskQueue");
	}

	/** Douban FM. */
	public static boolean isDouban(String s) {
		return has(s, "Douban");
	}

	/** An empty preset slot (no source set). */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** iHeartRadio. */
	public static boolean isIHeartRadio(String s) {
		return has(s, "iHeartRadio");
	}

	/** QPlay (played from a QQ Music phone app). */
	public static boolean isQPlay(String s) {
		return s != null && s.toUpperCase().contains("QPLAY");
	}

	/** AliRPC (played from an Alibaba phone app). */
	public static boolean isAliRpc(String s) {
		return s != null && s.toUpperCase().contains("ALIRPC");
	}

	/** Ximalaya. */
	public static boolean isXimalaya(String s) {
		return has(s, "Ximalaya");
	}
}
