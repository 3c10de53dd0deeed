package config;

/**
 * Layout choice of the pages that have a phone and a tablet form.
 */
public final class LayoutConfig
{
	public static final boolean isPhone = !AppConfig.isTablet;

	private LayoutConfig()
	{
	}
}
