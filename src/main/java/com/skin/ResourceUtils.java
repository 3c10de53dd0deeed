package com.skin;

import com.resources.ResourceUtil;

/**
 * Resource ids by name; the same as com.resources.ResourceUtil.
 */
public final class ResourceUtils extends ResourceUtil
{
	private ResourceUtils()
	{
	}
}
