package com.galsaza.view.alarm.util;

import android.util.Patterns;

/**
 * Checks on texts from the speaker, the services and the input fields.
 */
public class StringUtils
{
	protected StringUtils()
	{
	}

	/** True for null and "". */
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s)
	{
		return !isEmpty(s);
	}

	/** True for null, "" and text of spaces only. */
	public static boolean isBlank(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	/** True when the text has something besides spaces. */
	public static boolean hasValue(String s)
	{
		return !isBlank(s);
	}

	/** A value that is set: not blank and not the text "null" a JSON null turns into. */
	public static boolean isValid(String s)
	{
		return !isBlank(s) && !"null".equalsIgnoreCase(s.trim());
	}

	public static boolean isValidEmail(String s)
	{
		return !isBlank(s) && Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
	}
}
