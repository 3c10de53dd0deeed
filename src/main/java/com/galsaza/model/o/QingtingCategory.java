/*
 * Record with id, name and thumbnail, plus bitrate, file path and qetag fields.
 */
package com.galsaza.model.o;

public final class QingtingCategory {
	public long id = 0L;
	public String name = "";
	public String thumbUrl = "";

	public long bitrate = 0;
	public String filePath = "";
	public String qetag = "";
}
