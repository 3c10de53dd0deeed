package config;

/**
 * Switches of the app's About page.
 */
public final class UpgradeConfig
{
	public static final boolean showVersionNote = true;
	public static final boolean showUpgradeButton = RuntimeConfig.enableAutoUpdate;

	private UpgradeConfig()
	{
	}
}
