// Stand-in for the UPnP library's device identity (UDN and advertised max-age), written from this app's callers.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.UDN;

public class DeviceIdentity {
	private final UDN udn;
	private final int maxAgeSeconds;

	public DeviceIdentity(UDN udn, int maxAgeSeconds) {
		this.udn = udn;
		this.maxAgeSeconds = maxAgeSeconds;
	}

	public UDN getUdn() {
		return udn;
	}

	public int getMaxAgeSeconds() {
		return maxAgeSeconds;
	}

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") UDN: " + udn;
	}
}
