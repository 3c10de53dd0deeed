package com.galsaza.model.o;

/**
 * Used as the element type of QingtingAudio.episodes.
 */
public final class QingtingCategory {
	public long id = 0L;
	public String name = "";
	public String thumbUrl = "";
}
