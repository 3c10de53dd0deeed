package com.galsaza.view.alarm.util;

/**
 * Text checks; the same as StringUtils.
 */
public final class StringUtil extends StringUtils
{
	private StringUtil()
	{
	}
}
