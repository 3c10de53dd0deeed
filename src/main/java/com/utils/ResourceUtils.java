package com.utils;

import com.resources.ResourceUtil;

/**
 * Resource ids by name; the same as com.resources.ResourceUtil.
 */
public final class ResourceUtils extends ResourceUtil
{
	private ResourceUtils()
	{
	}

	public static int getResourceId(String name, String type)
	{
		return getIdentifier(name, type);
	}
}
