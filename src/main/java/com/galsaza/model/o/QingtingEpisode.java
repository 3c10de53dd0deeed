/*
 * Episode entry that adds a live flag, an offset and an id to the shared base fields.
 */
package com.galsaza.model.o;

public final class QingtingEpisode extends QingtingBase {
	public boolean isLive = false;
	public long offset = 0L;

	public long id = 0;
}
