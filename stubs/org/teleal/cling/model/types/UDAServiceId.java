// Stand-in for the UPnP library's UPnP-forum service id (urn:upnp-org:serviceId:ID), written from this app's callers.
package org.teleal.cling.model.types;

public class UDAServiceId extends ServiceId {
	public UDAServiceId(String id) {
		super("upnp-org", id);
	}
}
