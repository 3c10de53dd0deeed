package com.galsaza.view.alarm.util;

/**
 * Text checks; the same as StringUtils.
 */
public final class TextUtil extends StringUtils
{
	private TextUtil()
	{
	}
}
