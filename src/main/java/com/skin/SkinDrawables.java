package com.skin;

/**
 * Tinted state-list drawables from skin drawable names; the same as DrawableUtils.createSelector.
 */
public final class SkinDrawables extends DrawableUtils
{
	private SkinDrawables()
	{
	}
}
