package com.galsaza.view.alarm;

/**
 * Holds AlarmUtils.StringUtils, the text checks of com.galsaza.view.alarm.util.StringUtils.
 */
public final class AlarmUtils
{
	private AlarmUtils()
	{
	}

	public static final class StringUtils extends com.galsaza.view.alarm.util.StringUtils
	{
		private StringUtils()
		{
		}
	}
}
