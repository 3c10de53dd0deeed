package config;

/**
 * Switches of the smart-link setup pages.
 */
public final class FeatureConfig
{
	public static final boolean isAlexaEnabled = RuntimeConfig.alexaEnabled;
	/** Setup: the found speaker is handled by the older runnable. */
	public static final boolean legacyFlow = false;
	/** Setup: the Wi-Fi password field is shown. */
	public static final boolean passwordRequired = RuntimeConfig.passwordInputEnabled;

	private FeatureConfig()
	{
	}
}
