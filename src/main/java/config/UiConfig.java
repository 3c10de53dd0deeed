package config;

/**
 * Switches of the list rows.
 */
public final class UiConfig
{
	public static final boolean hideMoreButton = AppConfig2.hideMoreButton;
	public static final boolean hideMoreIcons = AppConfig2.hideMoreButton;

	private UiConfig()
	{
	}
}
