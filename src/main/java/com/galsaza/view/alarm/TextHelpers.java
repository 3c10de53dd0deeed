package com.galsaza.view.alarm;

/**
 * Holds TextHelpers.StringUtils, the text checks of com.galsaza.view.alarm.util.StringUtils.
 */
public final class TextHelpers
{
	private TextHelpers()
	{
	}

	public static final class StringUtils extends com.galsaza.view.alarm.util.StringUtils
	{
		private StringUtils()
		{
		}
	}
}
