package org.teleal.cling.support.c.a.f;

/**
 * Source names the app gives its own queues. The names of the other services are written out
 * where they are used ("TuneIn", "Douban", "iHeartRadio" ...).
 */
public final class SourceNames {
	/** Appended to a Qingting station url that is queued as a search list. */
	public static final String a = "_#~qtfm";
	/** The phone's own music, served to the speaker by the phone ("_RemoteLocal" marks it). */
	public static final String b = "PhoneMusic_RemoteLocal";
	/** TTPod channel lists. */
	public static final String c = "TTPod";
	/** TTPod search results and the playlists made from them. */
	public static final String d = "TTPodSearch";
}
