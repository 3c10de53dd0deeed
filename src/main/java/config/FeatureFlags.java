package config;

/**
 * Feature switches read by the Alexa, iHeartRadio and setup pages. Where a switch is also in
 * RuntimeConfig under another name, it takes that value.
 */
public final class FeatureFlags
{
	/** After setup, the rename step is checked before the Alexa steps. */
	public static final boolean aliasEnabled = RuntimeConfig.alexaEnabled;
	public static final boolean isAlexaEnabled = RuntimeConfig.alexaEnabled;
	public static final boolean iHeartRadioEnabled = RuntimeConfig.iHeartEnabled;
	/** iHeartRadio live station options: the option that goes with this is offered when unset. */
	public static final boolean enabled = false;
	public static final boolean isTablet = AppConfig.isTablet;
	/** Amazon login: the authorisation code is read from the redirect URL. */
	public static final boolean readCodeFromUrl = true;
	/** Setup failed page: the short message without the detailed hint. */
	public static final boolean showDetailedError = false;

	private FeatureFlags()
	{
	}
}
