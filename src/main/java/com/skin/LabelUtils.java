/*
 * Both overloads forward unchanged to ViewUtils.setText, one taking text and one taking a string
 * resource id.
 */
package com.skin;

import android.widget.TextView;

/**
 * Label texts; the same as ViewUtils.setText.
 */
public final class LabelUtils extends ViewUtils
{
	private LabelUtils()
	{
	}

	public static void setLabelText(TextView view, CharSequence text)
	{
		setText(view, text);
	}

	public static void setLabelText(TextView view, int resId)
	{
		setText(view, resId);
	}
}
