package com.skin;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;

/**
 * State lists from skin drawable names; the same as ThemeHelper.
 */
public final class SelectorUtils extends ThemeHelper
{
	private SelectorUtils()
	{
	}

	/** Styles the page the selectors are made for; see ThemeHelper.applyTheme. */
	public static void init(Activity activity)
	{
		applyTheme(activity);
	}

	public static StateListDrawable createStateListDrawable(Resources res, String packageName, String normalName, String activeName)
	{
		return createStateDrawable(res, packageName, normalName, activeName);
	}
}
