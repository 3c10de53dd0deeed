/*
 * Schedule entry adding start and end times, title, ids and type to the base fields.
 */
package com.galsaza.model.o;

public final class QingtingSchedule extends QingtingBase {
	public long startTime = 0L;
	public long endTime = 0L;
	public String title = "";

	public long id = 0;
	public long sectionId = 0;
	public String type = "";
}
