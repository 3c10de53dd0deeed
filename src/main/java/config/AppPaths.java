package config;

import android.os.Environment;

/**
 * Folders the app keeps its files in.
 */
public final class AppPaths
{
	/** Firmware list and images, served to the speaker during an upgrade. */
	public static final String firmwareDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wm";

	private AppPaths()
	{
	}
}
