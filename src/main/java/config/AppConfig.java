package config;

/**
 * Build-time switches of this build: the edition, the brand variants of the setup screens, the
 * look of the pages, and which screens and menu rows are offered. Read only; RuntimeConfig holds the
 * switches the application changes at start. The values keep every job of the app reachable:
 * nothing is hidden, the default screens are used where two screens compete, and no brand or
 * edition variant is on.
 */
public final class AppConfig
{
	// ---- edition (WAApplication.onCreate turns RuntimeConfig switches from these) ----
	public static final boolean isLite = false;
	public static final boolean isPremium = false;
	public static final boolean isOem = false;
	public static final boolean isBasic = false;
	/** Marks the Alexa server profile as a beta one. */
	public static final boolean beta = false;

	// ---- rows, buttons and menus that would be hidden ----
	public static final boolean hideFavorite = false;
	public static final boolean hidePreset = false;
	public static final boolean presetHidden = false;
	public static final boolean presetDisabled = false;
	public static final boolean hideSourceMenu = false;
	public static final boolean hideSyncDialog = false;
	/** Song options: the favourite row is left out when set. */
	public static final boolean hideFavoriteOption = false;
	/** Song options: when set, artist and album rows only for pages that mark their songs as subscribed; off, the page's own choice stands. */
	public static final boolean artistAlbumNeedSubscription = false;
	/** Explicit content allowed: when set, the option that goes with it is not offered. */
	public static final boolean explicitAllowed = false;
	public static final boolean restrictedMode = false;
	/** Feedback page: submit button only, and the variant page instead of the feedback page. */
	public static final boolean showSubmitOnly = false;
	public static final boolean useVariantFeedback = false;

	// ---- sources ----
	/** Fixed source list: would drop TTPod, Spotify, Douban, Ximalaya, Qingting, QQ and vTuner. */
	public static final boolean useFixedSourceList = false;
	/** Turns on the extra radio sources (Deezer among them) by default. */
	public static final boolean extendedRadioSources = true;
	/** Keeps parsing the now-playing data while the app is in the background. */
	public static final boolean enableUpdates = true;

	// ---- which screen opens where two compete (the default one) ----
	/** Firmware upgrade from the device dialog: the older upgrade screen instead of the new one. */
	public static final boolean useLegacyUpgrade = false;
	/** Forced firmware upgrade: the upgrade screen instead of the forced-upgrade screen. */
	public static final boolean useNewUpgradeFlow = false;
	/** Large layout: ignores line-in clicks in the side menu. */
	public static final boolean useLargeLayout = false;
	public static final boolean useAlternateLayout = false;
	public static final boolean searchMode = false;

	// ---- setup steps and brand variants of the setup screens (all off: password and smart link) ----
	public static final boolean wpsEnabled = false;
	public static final boolean wpsFlow = false;
	public static final boolean deviceModeEnabled = false;
	public static final boolean dropMode = false;
	public static final boolean dropModeEnabled = false;
	public static final boolean skipDropModeStep = false;
	public static final boolean directPasswordStep = false;
	public static final boolean alexaOnlyMode = false;
	public static final boolean fabriqMode = false;
	public static final boolean mkPlayer = false;
	public static final boolean isHalo = false;
	public static final boolean isVoxx = false;
	public static final boolean isZolo = false;
	public static final boolean isZoloLayout = false;
	public static final boolean zoloEnabled = false;
	public static final boolean zoloMode = false;
	public static final boolean zoloStyle = false;
	public static final boolean isPartnerBuild = false;
	public static final boolean useAltBleLayout = false;
	public static final boolean isHiddenHint = false;
	public static final boolean isHiddenImage = false;

	// ---- look of the pages: the plain light style ----
	public static final boolean accentBarStyle = false;
	public static final boolean accentEnabled = false;
	public static final boolean accentStyle = false;
	public static final boolean accentTheme = false;
	public static final boolean altColorScheme = false;
	public static final boolean altLayoutStyle = false;
	public static final boolean altTheme = false;
	public static final boolean alternateStyle = false;
	public static final boolean blueTheme = false;
	public static final boolean compactLayout = false;
	public static final boolean customBackgroundStyle = false;
	public static final boolean customTheme = false;
	public static final boolean darkMode = false;
	public static final boolean farFieldStyle = false;
	public static final boolean grayStyle = false;
	public static final boolean hasIconStyle = false;
	public static final boolean hasPlainStyle = false;
	public static final boolean hasTintIcons = false;
	public static final boolean highlightEnabled = false;
	// the iHeartRadio lists' section labels: accent words on the page background (on the grey they could not be read)
	public static final boolean highlightWithBackground = true;
	public static final boolean iconTintEnabled = false;
	public static final boolean isAltTheme = false;
	public static final boolean isCompactLayout = false;
	public static final boolean isCompactMode = false;
	public static final boolean isCustomTheme = false;
	public static final boolean isDarkMode = false;
	public static final boolean isDarkTheme = false;
	public static final boolean isDefaultTheme = false;
	public static final boolean isFirstTheme = false;
	public static final boolean isHighlighted = false;
	public static final boolean isLargeLayout = false;
	public static final boolean isLargeText = false;
	public static final boolean isLargeTextTheme = false;
	public static final boolean isLargeTitle = false;
	public static final boolean isLightTheme = false;
	public static final boolean isNewTheme = false;
	public static final boolean isNightMode = false;
	public static final boolean isSecondTheme = false;
	public static final boolean isTablet = false;
	public static final boolean isTabletLayout = false;
	public static final boolean isThemeEnabled = false;
	public static final boolean isUppercaseTheme = false;
	public static final boolean isWide = false;
	public static final boolean largeStyle = false;
	public static final boolean largeText = false;
	public static final boolean largeTextLayout = false;
	public static final boolean largeTextStyle = false;
	public static final boolean lightMode = false;
	public static final boolean lightStyle = false;
	public static final boolean newStyle = false;
	public static final boolean nightMode = false;
	public static final boolean themeEnabled = false;
	public static final boolean tintIcons = false;
	public static final boolean tintTabWithHighlight = false;
	public static final boolean useAccentColor = false;
	public static final boolean useAltCheckColor = false;
	public static final boolean useAltUpdateIcon = false;
	public static final boolean useButtonTextColor = false;
	public static final boolean useCustomTheme = false;
	public static final boolean useDarkBackground = false;
	public static final boolean useDarkTheme = false;
	public static final boolean useDefaultTheme = false;
	public static final boolean useHighlightTint = false;
	public static final boolean useLargeText = false;
	public static final boolean useLightTheme = false;
	public static final boolean useThemeColors = false;
	public static final boolean whiteBackgroundStyle = false;
	public static final boolean whiteTheme = false;

	private AppConfig()
	{
	}
}
