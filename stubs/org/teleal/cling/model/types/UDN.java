// Stand-in for the UPnP library's unique device name (uuid:...), written from this app's callers.
package org.teleal.cling.model.types;

public class UDN {
	private final String identifier;

	/** Takes "uuid:XYZ" or the bare identifier. */
	public UDN(String value) {
		String s = value == null ? "" : value.trim();
		this.identifier = s.startsWith("uuid:") ? s.substring(5) : s;
	}

	public String getIdentifierString() {
		return identifier;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UDN && ((UDN) o).identifier.equals(identifier);
	}

	@Override
	public int hashCode() {
		return identifier.hashCode();
	}

	@Override
	public String toString() {
		return "uuid:" + identifier;
	}
}
