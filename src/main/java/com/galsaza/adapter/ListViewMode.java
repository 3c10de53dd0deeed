package com.galsaza.adapter;

/**
 * Row layouts of SongSearchAdapter: NORMAL rows carry the cover (item_msc_search), TTPOD rows the
 * duration (item_msc_search_ttpod), DETAIL rows text only (item_msc_search_third). GRID is the
 * cover style and LIST the text style used by the favourites page.
 */
public final class ListViewMode {
	public static final int NORMAL = 0;
	public static final int TTPOD = 1;
	public static final int DETAIL = 2;
	public static final int GRID = NORMAL;
	public static final int LIST = DETAIL;

	private ListViewMode() {
	}
}
