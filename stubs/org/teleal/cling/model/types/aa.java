// Stand-in for the UPnP library's UPnP-forum service id (urn:upnp-org:serviceId:ID), written from this app's callers.
package org.teleal.cling.model.types;

public class aa extends ServiceId {
	public aa(String id) {
		super("upnp-org", id);
	}
}
