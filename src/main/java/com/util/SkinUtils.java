package com.util;

import com.skin.DrawableUtils;

/**
 * Tinting helpers; the same as com.skin.DrawableUtils.
 */
public final class SkinUtils extends DrawableUtils
{
	private SkinUtils()
	{
	}
}
