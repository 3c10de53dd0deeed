// Stand-in for the UPnP library's service of a device (type, id, control/event URLs and actions), written from this app's callers.
package org.teleal.cling.model.meta;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.ServiceId;

public class Service {
	private final ServiceType serviceType;
	private final ServiceId serviceId;
	private final URL descriptorURL;
	private final URL controlURL;
	private final URL eventSubURL;
	private final Map<String, Action> actions = new LinkedHashMap<String, Action>();
	Device device;

	public Service(ServiceType serviceType, ServiceId serviceId, URL descriptorURL, URL controlURL, URL eventSubURL) {
		this.serviceType = serviceType;
		this.serviceId = serviceId;
		this.descriptorURL = descriptorURL;
		this.controlURL = controlURL;
		this.eventSubURL = eventSubURL;
	}

	public void addAction(Action action) {
		action.service = this;
		actions.put(action.getName(), action);
	}

	/** The action of this name, or null when the service's description does not list it. */
	public Action getAction(String name) {
		return actions.get(name);
	}

	/** The device offering this service. */
	public Device getDevice() {
		return device;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public ServiceId getServiceId() {
		return serviceId;
	}

	public URL getDescriptorURL() {
		return descriptorURL;
	}

	public URL getControlURL() {
		return controlURL;
	}

	public URL getEventSubURL() {
		return eventSubURL;
	}

	@Override
	public String toString() {
		return "(Service) " + serviceId + " " + serviceType;
	}
}
