package config;

/**
 * Product variant switches.
 */
public final class ProductConfig
{
	/** Alexa far-field page: the three-view set-up for one speaker model. */
	public static final boolean bushCheckEnabled = false;

	private ProductConfig()
	{
	}
}
