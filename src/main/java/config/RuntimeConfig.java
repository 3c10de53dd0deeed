package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Feature switches of this build. The switches that WAApplication.onCreate sets from the edition
 * (AppConfig.isLite/isPremium/isOem/isBasic) and from the voice engine choice are mutable; the
 * others are fixed. The values keep every job of the app reachable: nothing is hidden, the
 * default screens are used where two screens compete, and the explicit-content settings of the
 * services stay in force.
 */
public final class RuntimeConfig
{
	// ---- set by WAApplication.onCreate ----
	public static boolean enableCloud = false;
	public static boolean enableDebugLog = false;
	public static boolean enableAutoUpdate = true;
	public static boolean enableVoiceSearch = true;
	public static boolean enableDemoMode = false;
	public static boolean enableSleepTimer = true;
	public static boolean useDefaultSkin = true;
	public static boolean showAds = false;
	/** Holds a Wi-Fi multicast lock so the SSDP search finds the speakers. */
	public static boolean enableMulticastLock = true;
	public static boolean useLocalDevice = false;
	public static boolean enableSpeechInput = true;
	public static boolean enableLogCapture = false;
	public static boolean enableFarField = false;
	public static boolean enableNearField = true;

	// ---- presets ----
	/** Preset slots shown; the device's own count is capped at this. */
	public static final int MAX_PRESET_COUNT = 10;
	public static final int maxPresetCount = MAX_PRESET_COUNT;
	public static final int maxPresets = MAX_PRESET_COUNT;
	public static final boolean hidePreset = false;
	public static final boolean presetHidden = false;
	public static final boolean presetDisabled = false;
	public static final boolean disablePreset = false;
	public static final boolean presetLocked = false;
	public static final boolean hidePresetButton = false;
	/** Alarm music can be chosen from the presets. */
	public static final boolean showPresetContent = true;
	/** Saves iHeartRadio presets through a queue backup, as Rhapsody does, instead of the key map. */
	public static final boolean iHeartBackupEnabled = false;

	// ---- menus and rows ----
	public static final boolean hideSearch = false;
	public static final boolean hideFavorite = false;
	public static final boolean hideSourceMenu2 = false;
	public static final boolean hideBluetooth = false;
	public static final boolean hideBtItem = false;
	public static final boolean hideTrackItem = false;
	public static final boolean hideUpnpServers = false;
	public static final boolean hideFolderTab = false;
	public static final boolean hideLanguage = false;
	public static final boolean hideMoreButton = false;
	public static final boolean moreButtonEnabled = true;
	public static final boolean showAddServiceItem = true;
	public static final boolean showAmazon = true;
	public static final boolean showLineIn = true;
	public static final boolean showFeedback = true;
	public static final boolean rowClickEnabled = true;
	public static final boolean dragDisabled = false;
	/** Now-playing: the favourite heart is hidden when set. */
	public static final boolean hidePlayingFavorite = false;
	/** Tidal tracks: the favourite heart is hidden when set. */
	public static final boolean heartHidden = false;
	/** Now-playing: the header button that opens the input-source page. */
	public static final boolean showSourceButton = true;
	/** Search: radio tabs and the per-page result cache. */
	public static final boolean searchRadioTabs = true;
	/** Charts: only the genre tab, under a title, when set. */
	public static final boolean titleMode = false;
	/** Device rename opened from the device options menu. */
	public static final boolean useOptionAlias = false;
	/** About device: the SSID row can be edited, the hotspot password dialog is offered. */
	public static final boolean ssidEditable = true;
	public static final boolean ssidEditEnabled = true;
	public static final boolean windowDialogDisabled = false;
	/** About device: the speaker language is picked from an action sheet. */
	public static final boolean useLanguageActionSheet = true;
	/** Device rename: common punctuation is allowed as well. */
	public static final boolean strictNameCheck = true;
	/** Device rename: sends names that contain '#' hex-encoded (setHexDeviceName). */
	public static final boolean hexDeviceName = false;

	// ---- music sources ----
	public static final boolean useSavedSources = true;
	public static final boolean useAllSources = true;
	public static final boolean skipSourceFilter = true;
	public static final boolean hideHiddenSources = false;
	public static final boolean hideSourcesOnFirstStart = false;
	public static final boolean exclusiveMode = true;
	/** First start: true switches Pandora on and TTPod, Douban, Qingting, Ximalaya and QQ Music off for good ("Edit music service" no longer lists them); false keeps the region's preset, where they can be switched on. */
	public static final boolean fixSourcesOnFirstStart = false;
	/** Would drop TTPod, Douban, Ximalaya, Qingting and QQ from the sources. */
	public static final boolean dropRegionalSources = false;
	public static final boolean isOffline = false;
	public static final boolean restricted = false;

	// ---- iHeartRadio ----
	public static final boolean iHeartRadioLoginRequired = true;
	public static final boolean iheartNewApi = true;
	public static final boolean iHeartEnabled = true;
	public static final boolean iheartEnabled = true;
	public static final boolean isIHeartEnabled = true;
	public static final boolean niheartEnabled = true;
	public static final boolean iHeartLiveMode = true;
	public static final boolean isLoggedIn = false;
	public static final boolean loggedIn = false;
	/** Asks before playing a station the speaker's explicit-content setting restricts. */
	public static final boolean checkExplicitContent = true;
	/** Stops a playing non-live station when explicit content is turned off. */
	public static final boolean iheartStopEnabled = true;

	// ---- voice, floating window, Alexa ----
	/** A voice search result opens the search page. */
	public static final boolean playerNotifyEnabled = true;
	public static final boolean showFloatingWindow = true;
	public static final boolean floatingWindowEnabled = true;
	public static final boolean alexaEnabled = true;
	public static final boolean alexaLoginCheck = true;
	public static final boolean alexaSupported = true;
	public static final boolean alexaLanguageSupported = true;
	public static final boolean modelSpeakerMode = false;
	// Speaker mode 3, so a signed-in Alexa speaker goes on to the success page and its Alexa page
	// keeps the button to the voice page (the intercom), which mode 4 hides.
	public static final boolean speakerModeBase = true;
	public static final boolean speakerModeAlt = false;
	public static final boolean speakerModeExtra = true;

	// ---- device setup (password and smart link path, new screens) ----
	/** Shows the "no Wi-Fi" setup page at start instead of a toast. */
	public static final boolean requireWifi = true;
	public static final boolean newLayout = true;
	public static final boolean isNewLayout = true;
	public static final boolean passwordInputEnabled = false;
	public static final boolean skipPasswordInput = false;
	public static final boolean enableUserCancel = true;
	public static final boolean hintVisible = true;
	/** WPS as the first setup step. */
	public static final boolean wpsFirstStep = false;
	public static final boolean wpsEnabled = false;
	public static final boolean isWpsEnabled = false;
	public static final boolean speakerCompatible = false;
	public static final boolean showSpeakerCompatible = false;
	public static final boolean link2p4g = false;
	public static final boolean is2p4GMode = false;
	public static final boolean use24GHz = false;
	public static final boolean isDualBand = false;
	public static final boolean alibabaLink = false;
	public static final boolean useAlibabaLink = false;
	public static final boolean showLinkStatus = false;
	public static final boolean returnToBackStack = false;
	public static final boolean useCss = false;
	/** Drops the speakers whose uuid has a listed vendor prefix unless set. */
	public static final boolean keepKnownPrefixSpeakers = true;
	/** Copies the master's volume to a speaker that joins a group. */
	public static final boolean needChangeSlaveVolume = false;

	// ---- firmware ----
	/** Folder of the firmware list and downloaded images. */
	public static final String firmwareRoot = AppPaths.firmwareDir;

	// ---- look ----
	public static final boolean useClassicLayout = false;
	public static final boolean altPresetStyle = false;
	public static final boolean compactHeader = false;
	public static final boolean customBackground = false;
	public static final boolean searchBoxUsesHeaderColor = false;
	public static final boolean showDeviceNameTitle = false;
	public static final boolean solidBackground = false;
	public static final boolean useColorBackground = false;
	public static final boolean useNewTheme = false;
	public static final boolean useNewTimerLayout = false;
	public static final boolean varoStyle = false;

	/** Last track title shown per device uuid on the device list, to redraw only on change. */
	public static final Map<String, String> hoverTextCache = new HashMap<String, String>();

	private RuntimeConfig()
	{
	}
}
