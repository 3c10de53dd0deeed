// Stand-in for the UPnP library's service id (urn:NAMESPACE:serviceId:ID), written from this app's callers.
package org.teleal.cling.model.types;

public class v {
	public final String namespace;
	public final String id;

	public v(String namespace, String id) {
		this.namespace = namespace;
		this.id = id;
	}

	/** Parses "urn:NAMESPACE:serviceId:ID"; a bare id is taken as a UPnP forum id. */
	public static v a(String s) {
		String[] parts = s.trim().split(":");
		if (parts.length == 4 && parts[0].equals("urn") && parts[2].equals("serviceId")) {
			return new v(parts[1], parts[3]);
		}
		if (parts.length == 4 && parts[0].equals("urn") && parts[2].equals("service")) {
			// Some devices write the service type form here.
			return new v(parts[1], parts[3]);
		}
		return new v("upnp-org", s.trim());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof v)) return false;
		v other = (v) o;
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
