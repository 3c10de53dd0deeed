// Stand-in for the UPnP library's registry listener (devices added and removed), written from this app's callers.
package org.teleal.cling.registry;

import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;

public interface RegistryListener {
	/** A device on the network said goodbye or was removed from the registry. */
	void remoteDeviceRemoved(RemoteDevice device);

	/** A device on the network was found and its description read. */
	void remoteDeviceAdded(RemoteDevice device);

	/** A device on the network stopped announcing itself and its max-age ran out. */
	void remoteDeviceExpired(RemoteDevice device);

	/** A local device was removed from the registry. */
	void localDeviceRemoved(LocalDevice device);
}
