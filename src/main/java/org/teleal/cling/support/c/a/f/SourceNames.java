package org.teleal.cling.support.c.a.f;

/**
 * Source names the app gives its own queues. The names of the other services are written out
 * where they are used ("TuneIn", "Douban", "iHeartRadio" ...).
 */
public final class SourceNames {
	/** Appended to a Qingting station url that is queued as a search list. */
	public static final String QINGTING_SUFFIX = "_#~qtfm";
	/** The phone's own music, served to the speaker by the phone ("_RemoteLocal" marks it). */
	public static final String PHONE_MUSIC = "PhoneMusic_RemoteLocal";
	/** TTPod channel lists. */
	public static final String TTPOD = "TTPod";
	/** TTPod search results and the playlists made from them. */
	public static final String TTPOD_SEARCH = "TTPodSearch";
}
