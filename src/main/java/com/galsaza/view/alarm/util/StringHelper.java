package com.galsaza.view.alarm.util;

/**
 * Text checks; the same as StringUtils.
 */
public final class StringHelper extends StringUtils
{
	private StringHelper()
	{
	}
}
