package com.skin;

/**
 * The skin's display text; the same as DrawableUtils.format.
 */
public final class SkinText extends DrawableUtils
{
	private SkinText()
	{
	}
}
