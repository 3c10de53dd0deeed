package config;

/**
 * Theme choice of the popups; neither set gives the plain style.
 */
public final class ThemeConfig
{
	public static final boolean darkTheme = AppConfig.isDarkTheme;
	public static final boolean lightTheme = AppConfig.isLightTheme;

	private ThemeConfig()
	{
	}
}
