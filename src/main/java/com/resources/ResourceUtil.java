package com.resources;

import com.galsaza.app.WAApplication;

/**
 * Finds the app's resources by name, for skin drawables and texts that are chosen by a name
 * built at run time.
 */
public class ResourceUtil
{
	protected ResourceUtil()
	{
	}

	/** The id of the named resource of the given type ("drawable", "string" ...), or 0 if none. */
	public static int getIdentifier(String name, String type)
	{
		WAApplication app = WAApplication.instance;
		if (app == null || name == null)
			return 0;
		return app.getResources().getIdentifier(name, type, app.getPackageName());
	}
}
