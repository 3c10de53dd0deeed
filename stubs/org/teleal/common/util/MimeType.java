// Stand-in for the UPnP library's MIME type value (type/subtype), written from this app's callers.
package org.teleal.common.util;

public class MimeType {
	private final String type;
	private final String subtype;

	public MimeType(String type, String subtype) {
		this.type = type == null ? "*" : type;
		this.subtype = subtype == null ? "*" : subtype;
	}

	public String getType() {
		return type;
	}

	public String getSubtype() {
		return subtype;
	}

	@Override
	public String toString() {
		return type + "/" + subtype;
	}
}
