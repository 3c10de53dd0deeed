package com.galsaza.view.alarm;

/**
 * Text checks; the same as com.galsaza.view.alarm.util.StringUtils, also reached as
 * TextUtils2.StringUtils.
 */
public final class TextUtils2 extends com.galsaza.view.alarm.util.StringUtils
{
	private TextUtils2()
	{
	}

	public static final class StringUtils extends com.galsaza.view.alarm.util.StringUtils
	{
		private StringUtils()
		{
		}
	}
}
