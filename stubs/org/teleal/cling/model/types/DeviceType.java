// Stand-in for the UPnP library's device type (urn:NAMESPACE:device:TYPE:VERSION), written from this app's callers.
package org.teleal.cling.model.types;

public class DeviceType {
	private final String value;

	public DeviceType(String value) {
		this.value = value == null ? "" : value.trim();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DeviceType && ((DeviceType) o).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
