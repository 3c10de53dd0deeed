/*
 * Sequence number and label shared by episodes and schedules, zero and empty by default.
 */
package com.galsaza.model.o;

public class QingtingBase {
	public long sequence = 0L;
	public String label = "";
}
