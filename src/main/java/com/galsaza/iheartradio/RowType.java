package com.galsaza.iheartradio;

/**
 * Row kinds of SectionedCityAdapter: a city-name header or a station under it. Numbered from 1,
 * so type - 1 is the ListView view type.
 */
public final class RowType {
	public static final int HEADER = 1;
	public static final int ITEM = 2;

	public static int[] getAll() {
		return new int[] { HEADER, ITEM };
	}
}
