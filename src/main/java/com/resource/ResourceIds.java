package com.resource;

import com.resources.ResourceUtil;

/**
 * Resource ids by name; the same as com.resources.ResourceUtil.
 */
public final class ResourceIds extends ResourceUtil
{
	private ResourceIds()
	{
	}
}
