package org.teleal.cling.support.d.a.a;

/** When an alarm fires: once, or on its repeat days. */
public enum AlarmTrigger {
	Once,
	EveryDay
}
