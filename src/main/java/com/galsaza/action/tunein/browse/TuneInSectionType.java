package com.galsaza.action.tunein.browse;

/**
 * How TuneBrowseAdapter draws the row images: the top level uses the bundled category icons, the
 * deeper levels and search results the images the OPML outline names.
 */
public final class TuneInSectionType {
	public static final int LOCAL_ICONS = 0;
	public static final int DEFAULT = LOCAL_ICONS;
	public static final int REMOTE_IMAGES = 1;
	public static final int SEARCH = 2;
}
