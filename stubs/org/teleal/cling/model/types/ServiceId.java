// Stand-in for the UPnP library's service id (urn:NAMESPACE:serviceId:ID), written from this app's callers.
package org.teleal.cling.model.types;

public class ServiceId {
	public final String namespace;
	public final String id;

	public ServiceId(String namespace, String id) {
		this.namespace = namespace;
		this.id = id;
	}

	/** Parses "urn:NAMESPACE:serviceId:ID"; a bare id is taken as a UPnP forum id. */
	public static ServiceId valueOf(String s) {
		String[] parts = s.trim().split(":");
		if (parts.length == 4 && parts[0].equals("urn") && parts[2].equals("serviceId")) {
			return new ServiceId(parts[1], parts[3]);
		}
		if (parts.length == 4 && parts[0].equals("urn") && parts[2].equals("service")) {
			// Some devices write the service type form here.
			return new ServiceId(parts[1], parts[3]);
		}
		return new ServiceId("upnp-org", s.trim());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ServiceId)) return false;
		ServiceId other = (ServiceId) o;
		return id.equals(other.id) && namespace.equals(other.namespace);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + id.hashCode();
	}

	@Override
	public String toString() {
		return "urn:" + namespace + ":serviceId:" + id;
	}
}
