package org.teleal.cling.support.d.a.a;

/** What an alarm plays: a preset key (PlayKeyMap) or a named queue (PlayQueue). */
public enum AlarmMode {
	PlayKeyMap,
	PlayQueue
}
