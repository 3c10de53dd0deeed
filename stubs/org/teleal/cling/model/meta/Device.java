// Stand-in for the UPnP library's device (identity, type, names, services, embedded devices), written from this app's callers.
package org.teleal.cling.model.meta;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.ServiceId;

public abstract class Device {
	private final DeviceIdentity identity;
	private final DeviceType type;
	private final String friendlyName;
	private final String manufacturer;
	private final String modelName;
	private final List<Service> services = new ArrayList<Service>();
	private final List<Device> embedded = new ArrayList<Device>();

	protected Device(DeviceIdentity identity, DeviceType type, String friendlyName, String manufacturer, String modelName) {
		this.identity = identity;
		this.type = type;
		this.friendlyName = friendlyName;
		this.manufacturer = manufacturer;
		this.modelName = modelName;
	}

	public void addService(Service service) {
		service.device = this;
		services.add(service);
	}

	public void addEmbeddedDevice(Device device) {
		embedded.add(device);
	}

	public DeviceIdentity getIdentity() {
		return identity;
	}

	public DeviceType getType() {
		return type;
	}

	/** The friendly name from the description. */
	public String getFriendlyName() {
		return friendlyName;
	}

	/** Embedded devices, direct children only. */
	public Device[] getEmbeddedDevices() {
		return embedded.toArray(new Device[embedded.size()]);
	}

	/** Name for display: the friendly name, or the maker and model when it has none. */
	public String getDisplayString() {
		if (friendlyName != null && friendlyName.length() > 0) return friendlyName;
		String s = (manufacturer == null ? "" : manufacturer) + " " + (modelName == null ? "" : modelName);
		return s.trim().length() > 0 ? s.trim() : identity.getUdn().toString();
	}

	/** The service with this id, on this device or one of its embedded devices; null if none. */
	public Service findService(ServiceId serviceId) {
		for (Service s : services) {
			if (s.getServiceId().equals(serviceId)) return s;
		}
		for (Device d : embedded) {
			Service s = d.findService(serviceId);
			if (s != null) return s;
		}
		return null;
	}

	/** The service of this type (same or later version), on this device or an embedded one; null if none. */
	public Service findService(ServiceType serviceType) {
		for (Service s : services) {
			if (serviceType.implementsVersion(s.getServiceType())) return s;
		}
		for (Device d : embedded) {
			Service s = d.findService(serviceType);
			if (s != null) return s;
		}
		return null;
	}

	/** Devices are the same when their UDNs are, so a device found again replaces its old entry. */
	@Override
	public boolean equals(Object o) {
		return o instanceof Device && ((Device) o).identity.getUdn().equals(identity.getUdn());
	}

	@Override
	public int hashCode() {
		return identity.getUdn().hashCode();
	}

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") " + identity + ", " + type + ", " + friendlyName;
	}
}
