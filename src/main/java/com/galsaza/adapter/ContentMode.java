package com.galsaza.adapter;

/**
 * What the rows of SongSearchAdapter list: songs (the default), artists or albums.
 */
public final class ContentMode {
	public static final int MODE_SONG = 0;
	public static final int MODE_ARTIST = 1;
	public static final int MODE_ALBUM = 2;

	private ContentMode() {
	}
}
