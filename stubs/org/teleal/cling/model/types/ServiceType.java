// Stand-in for the UPnP library's UPnP-forum service type (urn:schemas-upnp-org:service:TYPE:VERSION), written from this app's callers.
package org.teleal.cling.model.types;

public class ServiceType {
	public final String namespace;
	public final String type;
	public final int version;

	public ServiceType(String type) {
		this("schemas-upnp-org", type, 1);
	}

	public ServiceType(String namespace, String type, int version) {
		this.namespace = namespace;
		this.type = type;
		this.version = version;
	}

	/** Parses "urn:NAMESPACE:service:TYPE:VERSION"; returns null for other forms. */
	public static ServiceType valueOf(String s) {
		String[] parts = s == null ? new String[0] : s.trim().split(":");
		if (parts.length < 4 || !parts[0].equals("urn") || !parts[2].equals("service")) return null;
		int version = 1;
		if (parts.length > 4) {
			try {
				version = Integer.parseInt(parts[4]);
			} catch (NumberFormatException e) {
			}
		}
		return new ServiceType(parts[1], parts[3], version);
	}

	/** True when other is the same type in the same namespace, at this version or above. */
	public boolean implementsVersion(ServiceType other) {
		return other != null && type.equals(other.type) && namespace.equals(other.namespace) && other.version >= version;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ServiceType)) return false;
		ServiceType other = (ServiceType) o;
		return type.equals(other.type) && namespace.equals(other.namespace) && version == other.version;
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return "urn:" + namespace + ":service:" + type + ":" + version;
	}
}
