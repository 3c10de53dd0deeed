package com.galsaza.view.alarm.util;

/**
 * Alarm time helper. AlarmEditFragment creates one before it converts the alarm time to UTC; the
 * conversion itself is done there, so no member is needed here.
 */
public final class AlarmTimeUtil
{
	public AlarmTimeUtil()
	{
	}
}
