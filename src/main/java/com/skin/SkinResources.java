package com.skin;

/**
 * Skin drawables and texts by resource name; the same as DrawableLoader.
 */
public final class SkinResources extends DrawableLoader
{
	private SkinResources()
	{
	}
}
