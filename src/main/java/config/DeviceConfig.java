package config;

/**
 * Limits of the speakers this app drives.
 */
public final class DeviceConfig
{
	public static final int maxPresets = AppConfig2.MAX_PRESET_COUNT;

	private DeviceConfig()
	{
	}
}
