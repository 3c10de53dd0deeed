package org.teleal.cling.support.d.a.a;

/** Whether an alarm is switched on. */
public enum AlarmEnable {
	Enable,
	Disable
}
