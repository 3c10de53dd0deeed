package config;

/**
 * Setup switches.
 */
public final class AppFlags
{
	/** Setup: back from the password step goes to the 2.4 GHz step instead of closing. */
	public static final boolean show2p4gStep = RuntimeConfig.use24GHz;

	private AppFlags()
	{
	}
}
