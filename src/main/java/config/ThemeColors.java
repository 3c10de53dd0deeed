package config;

/**
 * Colour table of the app's skin, read by the screens when they style their views. One light
 * scheme: light backgrounds, dark text and one accent colour, in a darker shade where it colours words.
 * Screens written at different times name the same role differently, so synonyms share one value. The
 * table is filled by init(), which the application calls at start; the static block fills it for code that
 * runs earlier.
 */
public final class ThemeColors
{
	private static final int SCHEME_BACKGROUND = 0xFFFFFFFF;
	private static final int SCHEME_BAR = 0xFFF2F2F2;
	private static final int SCHEME_BUTTON = 0xFFE0E0E0;
	private static final int SCHEME_BUTTON_PRESSED = 0xFFC4C4C4;
	private static final int SCHEME_BUTTON_MID = 0xFF616161;
	private static final int SCHEME_TEXT = 0xFF212121;
	private static final int SCHEME_TEXT_SECONDARY = 0xFF616161;
	private static final int SCHEME_TEXT_MID = 0xFF757575;
	private static final int SCHEME_ACCENT = 0xFF1E88E5;
	private static final int SCHEME_ACCENT_TEXT = 0xFF1565C0;
	private static final int SCHEME_ACCENT_HIGHLIGHT = 0xFF1976D2;
	private static final int SCHEME_ACCENT_PRESSED = 0xFF1565C0;
	private static final int SCHEME_DISABLED = 0xFFBDBDBD;
	private static final int SCHEME_DIVIDER = 0xFFDDDDDD;

	/** Page, content, list and popup backgrounds. */
	public static int altBackground, altBgColor, alternateBackgroundColor, background, backgroundColor,
		blueBackgroundColor, contentBackground, contentBackgroundColor, contentBg, contentBgColor,
		customStyleBackground, darkBackgroundColor, darkContentBackground, failureBackground, itemBackgroundColor,
		lightBackgroundColor, lightContentBackground, listBackground, PAGE_BACKGROUND, pageBackground,
		pageBackgroundColor, pageColor, popupBackground, rootBackground, rootColor, settingContentColor,
		surfaceColor, tabletContentBackground, whiteBackgroundColor, zoloBackground;

	/** Headers, bottom bars, tabs, footers, step bars, panels and search boxes: a light grey under dark text. */
	public static int altHeaderBackground, barBackground, barBackgroundColor, blueHeaderColor, bottomBarColor,
		darkHeaderBackground, defaultHeaderBackground, defaultHeaderColor, failureBottomBackground, footerBackground,
		footerBackgroundAlt, footerColor, groupBackground, groupLabelBackground, guideBottomBarColor,
		HEADER_BACKGROUND, headerBackground, headerBackgroundColor, headerBg, headerBgColor, headerColor,
		headerDefaultBackground, lightHeaderBackground, listBottomBarColor, panelBackground, panelBackgroundColor,
		searchBarColor, searchBoxBackground, selectBoxBackground, selectedBackground, settingHeaderColor,
		stepBackgroundColor, stepBarBackground, stepBarColor, stepBottomBackground, styledHeaderBackground,
		tabBackground, tabBackgroundColor, tabletHeaderBackground, titleBackground, toolbarBackground,
		whiteHeaderColor;

	/** Button fills (normal state); button text stays dark. */
	public static int BUTTON_BACKGROUND, BUTTON_TINT, buttonColorNormal,
		buttonNormal, buttonNormalColor, buttonPrimaryColor, buttonSecondaryColor, buttonTintActive, buttonTintColor,
		buttonTintEnabled, buttonTintNormal, buttonTintPrimary, buttonTintStart, defaultButtonColor,
		primaryButtonTint, secondaryButtonTint, themedButtonColor;

	/** A mid grey that serves both as a word and as a fill: the words of Napster's log-out dialog buttons (5.3:1 on
	 * their light grey) and the Alexa sign-in failure page's Retry word and outline (5.5:1 on its light bar); the
	 * set-up pages' and that page's Back button art lays it at a third under their dark words (9:1 and more). */
	public static int buttonColor;

	/** A dark button fill: under the white word of the Alexa language page's current language (the other languages
	 * are outlined in it) and, faint, behind Deezer's sign-in button. */
	public static int buttonBackgroundColor;

	/** Button fills in the pressed state. */
	public static int buttonBackgroundPressedColor, buttonColorPressed, buttonPressed, buttonPressedColor,
		buttonTintEnd, buttonTintPressed, defaultButtonPressedColor;

	/** Primary text, titles, labels and icon tints in the normal state; the confirm dialogs' Cancel. */
	public static int altAccentColor, altLabelColor, altSubmitColor, altTextColor, backIconColor, barText, bodyTextColor,
		buttonText, buttonTextColor, cancelColor, CHECKBOX_TEXT, colorNormal, contentText, contentTextColor,
		customStyleText, customThemeText, darkTint, defaultButtonTextColor, defaultColor, defaultTextColor,
		defaultTheme, defaultTint, defaultTintColor, dialogTextColor, failureTextColor, firstTheme, groupTextColor,
		headerText, headerTextColor,
		ICON_COLOR, iconColor, iconNormalColor, iconTint, iconTintColor, iconTintDefault, inputTextColor,
		itemTextColor, labelColor, labelTextColor, menuText, menuTextColor, nightText, normalColor, normalTextColor,
		rhapsodyTextColor, primaryText, primaryTextColor, secondTheme, selectBoxTextColor, selectTextColor, settingButtonColor,
		settingNormalColor, settingTitleColor, tabTextColor, tabTextNormal, tabTint, text, TEXT_PRIMARY, textColor,
		textColorDefault, textColorNormal, textColorPrimary, textNormal, textNormalColor, textPrimary, tintDefault,
		tintNormal, TITLE_TEXT, titleColor, titleText, titleTextColor, whiteStyleText, whiteTextColor, zoloTextColor;

	/** Secondary text: subtitles, hints, counts, tips, cancel labels; a dark grey that reads at body size on white
	 * (6.2:1) and on the light grey bars and pages (5.5:1 on #F2F2F2). */
	public static int cancelTextAltColor, cancelTextColor, countTextColor, detailTextColor,
		emptyTextColor, hintColor, hintTextColor, messageColor, neutralColor, noticeColor,
		secondaryButtonTextColor, secondaryColor, secondaryIconColor, secondaryText, secondaryTextColor,
		secondaryTint, statusTextColor, subHintTextColor, subLabelColor, subTextColor, subtextColor, subtitleColor,
		subtitleText, subtitleTextColor, textColorInactive, textColorSecondary, textSecondary, tipTextColor,
		unselectedTextColor, valueColor, weakTextColor;

	/** A mid grey that serves both as a word and as a fill: the second line of Napster's album, artist and album search
	 * rows (4.6:1 on white) and the band behind the dark letter that heads each group of Napster's playlists (3.5:1,
	 * a large bold word), where the darker secondary grey would leave that letter at 2.6:1. */
	public static int rhapsodyMidGreyColor;

	/** The one accent colour as a tint, fill, indicator or pressed state (icons, bars, step pictures). */
	public static int ACCENT, accentBackground, accentColorAlt, accentSelectedColor, accentStart, altTint,
		altTintStart, buttonAccentColor, checkedColor, checkTint, gradientStart, highlight,
		iconActiveColor, iconPressedColor, pressedColor, pressedTintColor, primaryTint, primaryTintStart,
		progressColor, settingPressedColor, tabIndicator, tabIndicatorColor, themedButtonAccentColor, tint,
		tintAlternate, tintColor, tintColorStart, tintPressed, tintStart, toggleColor;

	/** The accent colour as words on the light pages and dialogs (playing rows, links, chosen tabs, dialog buttons):
	 * a darker blue than the tint, readable at body size on white, the bars and the dialog buttons' light grey. */
	public static int accent, accentColor, activeColor, buttonTextPressedColor, colorSelected, confirmColor,
		dialogButtonColor, enabledColor, headerTextPressed, highlightText, highlightTextColor, linkColor,
		pressedText, pressedTextColor, primary, primaryColor, selectedColor, selectedText, selectedTextColor,
		tabTextColorChecked, textAccent, textCheckedColor, textColorAccent, textColorActive, textColorSelected,
		textHighlight, textHighlightColor, textSelected, textSelectedColor, themeColor;

	/** The accent colour as the words of a playing row or chosen item both on light pages (TuneIn's My location, the
	 * music folder's and phone music's playing song, the add-service page's groups, set-up links: 4.6:1 on white;
	 * TIDAL's bold search tabs: 4.1:1 on the chosen tab's pale blue) and on radio.net's dark rows, whose titles are
	 * bold so that 3:1 holds there (3.6:1): a shade between the tint and the darker word blue, as no one colour
	 * reads at body size on both. */
	public static int highlightColor;

	/** The accent colour in the pressed (end) state of accent state lists. */
	public static int accentEnd, accentPressedColor, altTintEnd, gradientEnd, primaryTintEnd, tintColorEnd,
		tintEnd;

	/** Disabled, dimmed and unchecked states. */
	public static int buttonTintDisabled, buttonTintInactive, dimmedColor, disabledColor, disabledTintColor,
		primaryButtonTintDisabled, secondaryButtonTintDisabled, uncheckedColor;

	/** Dividers, lines and borders. */
	public static int borderColor, dividerColor, lineColor;

	static
	{
		init();
	}

	private ThemeColors()
	{
	}

	/** Fills the colour table. */
	public static void init()
	{
		altBackground = altBgColor = alternateBackgroundColor = background = backgroundColor = blueBackgroundColor =
			contentBackground = contentBackgroundColor = contentBg = contentBgColor = customStyleBackground =
			darkBackgroundColor = darkContentBackground = failureBackground = itemBackgroundColor =
			lightBackgroundColor = lightContentBackground = listBackground = PAGE_BACKGROUND = pageBackground =
			pageBackgroundColor = pageColor = popupBackground = rootBackground = rootColor = settingContentColor =
			surfaceColor = tabletContentBackground = whiteBackgroundColor = zoloBackground = SCHEME_BACKGROUND;
		altHeaderBackground = barBackground = barBackgroundColor = blueHeaderColor = bottomBarColor =
			darkHeaderBackground = defaultHeaderBackground = defaultHeaderColor = failureBottomBackground =
			footerBackground = footerBackgroundAlt = footerColor = groupBackground = groupLabelBackground =
			guideBottomBarColor = HEADER_BACKGROUND = headerBackground = headerBackgroundColor = headerBg =
			headerBgColor = headerColor = headerDefaultBackground = lightHeaderBackground = listBottomBarColor =
			panelBackground = panelBackgroundColor = searchBarColor = searchBoxBackground = selectBoxBackground =
			selectedBackground = settingHeaderColor = stepBackgroundColor = stepBarBackground = stepBarColor =
			stepBottomBackground = styledHeaderBackground = tabBackground = tabBackgroundColor = tabletHeaderBackground =
			titleBackground = toolbarBackground = whiteHeaderColor = SCHEME_BAR;
		BUTTON_BACKGROUND = BUTTON_TINT = buttonColorNormal = buttonNormal =
			buttonNormalColor = buttonPrimaryColor = buttonSecondaryColor = buttonTintActive = buttonTintColor =
			buttonTintEnabled = buttonTintNormal = buttonTintPrimary = buttonTintStart = defaultButtonColor =
			primaryButtonTint = secondaryButtonTint = themedButtonColor = SCHEME_BUTTON;
		buttonColor = SCHEME_BUTTON_MID;
		buttonBackgroundColor = SCHEME_TEXT;
		buttonBackgroundPressedColor = buttonColorPressed = buttonPressed = buttonPressedColor = buttonTintEnd =
			buttonTintPressed = defaultButtonPressedColor = SCHEME_BUTTON_PRESSED;
		altAccentColor = altLabelColor = altSubmitColor = altTextColor = backIconColor = barText = bodyTextColor = buttonText =
			buttonTextColor = cancelColor = CHECKBOX_TEXT = colorNormal = contentText = contentTextColor = customStyleText =
			customThemeText = darkTint = defaultButtonTextColor = defaultColor = defaultTextColor = defaultTheme =
			defaultTint = defaultTintColor = dialogTextColor = failureTextColor = firstTheme = groupTextColor =
			headerText = headerTextColor = ICON_COLOR = iconColor = iconNormalColor = iconTint = iconTintColor =
			iconTintDefault = inputTextColor = itemTextColor = labelColor = labelTextColor = menuText = menuTextColor =
			nightText = normalColor = normalTextColor = rhapsodyTextColor = primaryText = primaryTextColor = secondTheme =
			selectBoxTextColor = selectTextColor = settingButtonColor = settingNormalColor = settingTitleColor =
			tabTextColor = tabTextNormal = tabTint = text = TEXT_PRIMARY = textColor = textColorDefault =
			textColorNormal = textColorPrimary = textNormal = textNormalColor = textPrimary = tintDefault = tintNormal =
			TITLE_TEXT = titleColor = titleText = titleTextColor = whiteStyleText = whiteTextColor = zoloTextColor =
			SCHEME_TEXT;
		cancelTextAltColor = cancelTextColor = countTextColor = detailTextColor = emptyTextColor =
			hintColor = hintTextColor = messageColor = neutralColor = noticeColor = secondaryButtonTextColor =
			secondaryColor = secondaryIconColor = secondaryText = secondaryTextColor = secondaryTint = statusTextColor =
			subHintTextColor = subLabelColor = subTextColor = subtextColor = subtitleColor = subtitleText =
			subtitleTextColor = textColorInactive = textColorSecondary = textSecondary = tipTextColor =
			unselectedTextColor = valueColor = weakTextColor = SCHEME_TEXT_SECONDARY;
		rhapsodyMidGreyColor = SCHEME_TEXT_MID;
		ACCENT = accentBackground = accentColorAlt = accentSelectedColor = accentStart = altTint = altTintStart =
			buttonAccentColor = checkedColor = checkTint = gradientStart = highlight =
			iconActiveColor = iconPressedColor = pressedColor = pressedTintColor = primaryTint = primaryTintStart =
			progressColor = settingPressedColor = tabIndicator = tabIndicatorColor = themedButtonAccentColor =
			tint = tintAlternate = tintColor = tintColorStart = tintPressed = tintStart = toggleColor = SCHEME_ACCENT;
		accent = accentColor = activeColor = buttonTextPressedColor = colorSelected = confirmColor =
			dialogButtonColor = enabledColor = headerTextPressed = highlightText = highlightTextColor = linkColor =
			pressedText = pressedTextColor = primary = primaryColor = selectedColor = selectedText =
			selectedTextColor = tabTextColorChecked = textAccent = textCheckedColor = textColorAccent =
			textColorActive = textColorSelected = textHighlight = textHighlightColor = textSelected =
			textSelectedColor = themeColor = SCHEME_ACCENT_TEXT;
		highlightColor = SCHEME_ACCENT_HIGHLIGHT;
		accentEnd = accentPressedColor = altTintEnd = gradientEnd = primaryTintEnd = tintColorEnd = tintEnd =
			SCHEME_ACCENT_PRESSED;
		buttonTintDisabled = buttonTintInactive = dimmedColor = disabledColor = disabledTintColor =
			primaryButtonTintDisabled = secondaryButtonTintDisabled = uncheckedColor = SCHEME_DISABLED;
		borderColor = dividerColor = lineColor = SCHEME_DIVIDER;
	}
}
