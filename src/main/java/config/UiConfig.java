package config;

/**
 * Switches of the list rows.
 */
public final class UiConfig
{
	public static final boolean hideMoreButton = RuntimeConfig.hideMoreButton;
	public static final boolean hideMoreIcons = RuntimeConfig.hideMoreButton;

	private UiConfig()
	{
	}
}
