// Stand-in for the UPnP library's identity of a device on the network (UDN, max-age, description URL), written from this app's callers.
package org.teleal.cling.model.meta;

import java.net.URL;

import org.teleal.cling.model.types.UDN;

public class RemoteDeviceIdentity extends DeviceIdentity {
	private final URL descriptorURL;

	public RemoteDeviceIdentity(UDN udn, int maxAgeSeconds, URL descriptorURL) {
		super(udn, maxAgeSeconds);
		this.descriptorURL = descriptorURL;
	}

	public URL getDescriptorURL() {
		return descriptorURL;
	}

	/** Ends with "Descriptor: " and the description URL, which callers cut out. */
	@Override
	public String toString() {
		return "(RemoteDeviceIdentity) UDN: " + getUdn() + ", Descriptor: " + descriptorURL;
	}
}
