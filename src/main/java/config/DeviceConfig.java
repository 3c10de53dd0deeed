package config;

/**
 * Limits of the speakers this app drives.
 */
public final class DeviceConfig
{
	public static final int maxPresets = RuntimeConfig.MAX_PRESET_COUNT;

	private DeviceConfig()
	{
	}
}
