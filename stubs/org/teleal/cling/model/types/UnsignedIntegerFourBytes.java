// Stand-in for the UPnP library's four-byte unsigned integer (ui4) value, written from this app's callers.
package org.teleal.cling.model.types;

public class UnsignedIntegerFourBytes {
	private final long value;

	public UnsignedIntegerFourBytes(long value) {
		if (value < 0 || value > 0xFFFFFFFFL) {
			throw new NumberFormatException("Value out of range of ui4: " + value);
		}
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UnsignedIntegerFourBytes && ((UnsignedIntegerFourBytes) o).value == value;
	}

	@Override
	public int hashCode() {
		return (int) (value ^ (value >>> 32));
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
