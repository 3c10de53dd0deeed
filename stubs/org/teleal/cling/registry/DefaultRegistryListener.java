// Stand-in for the UPnP library's registry listener with empty hooks, for subclasses that handle only some events.
package org.teleal.cling.registry;

import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;

public abstract class DefaultRegistryListener implements RegistryListener {
	@Override
	public void remoteDeviceRemoved(RemoteDevice device) {
	}

	@Override
	public void remoteDeviceAdded(RemoteDevice device) {
	}

	@Override
	public void remoteDeviceExpired(RemoteDevice device) {
	}

	@Override
	public void localDeviceRemoved(LocalDevice device) {
	}
}
