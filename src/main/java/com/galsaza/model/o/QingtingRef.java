/*
 * Id, name and update-time reference, empty or zero by default.
 */
package com.galsaza.model.o;

public final class QingtingRef {
	public String id = "";
	public String name = "";
	public long updatedAt = 0L;
}
