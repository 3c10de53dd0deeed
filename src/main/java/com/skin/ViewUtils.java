package com.skin;

import android.widget.TextView;

/**
 * Sets the text of labels and buttons; a view that is not in the layout is skipped and a null
 * text shows as empty.
 */
public class ViewUtils
{
	protected ViewUtils()
	{
	}

	public static void setText(TextView view, CharSequence text)
	{
		if (view != null)
			view.setText(text == null ? "" : text);
	}

	public static void setText(TextView view, int resId)
	{
		if (view != null)
			view.setText(resId);
	}
}
