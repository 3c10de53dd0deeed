package com.skin;

import android.graphics.drawable.Drawable;

import com.galsaza.app.WAApplication;
import com.resources.ResourceUtil;

/**
 * Loads skin drawables and texts by resource name. A name the app does not have gives null, so
 * the caller can fall back to its own resource.
 */
public class DrawableLoader
{
	protected DrawableLoader()
	{
	}

	public static Drawable loadDrawable(String name)
	{
		int id = ResourceUtil.getIdentifier(name, "drawable");
		if (id == 0)
			return null;
		return WAApplication.instance.getResources().getDrawable(id);
	}

	public static Drawable load(String name)
	{
		return loadDrawable(name);
	}

	public static Drawable loadByName(String name)
	{
		return loadDrawable(name);
	}

	public static Drawable getDrawable(String name)
	{
		return loadDrawable(name);
	}

	public static Drawable getDrawableByName(String name)
	{
		return loadDrawable(name);
	}

	public static String loadString(String name)
	{
		int id = ResourceUtil.getIdentifier(name, "string");
		if (id == 0)
			return null;
		return WAApplication.instance.getResources().getString(id);
	}

	public static String getString(String name)
	{
		return loadString(name);
	}

	/** A configured value of the skin, kept as a string resource of that name. */
	public static String getConfigValue(String name)
	{
		return loadString(name);
	}
}
