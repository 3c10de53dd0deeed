package com.skin;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;

import config.ThemeColors;

/**
 * Skin styling of whole pages, and state-list drawables built from skin drawable names.
 */
public class ThemeHelper
{
	protected ThemeHelper()
	{
	}

	/** Gives the page the skin's background colour behind its layout. */
	public static void applyTheme(Activity activity)
	{
		if (activity != null && activity.getWindow() != null)
			activity.getWindow().getDecorView().setBackgroundColor(ThemeColors.backgroundColor);
	}

	/**
	 * Builds a state list from the drawables of the package with these names: the active one
	 * when pressed, selected or checked, the normal one otherwise. A name that is not found is
	 * left out, so the list is never null.
	 */
	@SuppressWarnings("deprecation")
	public static StateListDrawable createStateDrawable(Resources res, String packageName, String normalName, String activeName)
	{
		int normalId = res.getIdentifier(normalName, "drawable", packageName);
		int activeId = res.getIdentifier(activeName, "drawable", packageName);
		return DrawableUtils.createStateList(normalId != 0 ? res.getDrawable(normalId) : null,
				activeId != 0 ? res.getDrawable(activeId) : null);
	}
}
