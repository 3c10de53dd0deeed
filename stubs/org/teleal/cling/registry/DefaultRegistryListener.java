// Stand-in for the UPnP library's registry listener with empty hooks, for subclasses that handle only some events.
package org.teleal.cling.registry;

import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;

public abstract class DefaultRegistryListener implements RegistryListener {
	@Override
	public void a(RemoteDevice device) {
	}

	@Override
	public void b(RemoteDevice device) {
	}

	@Override
	public void c(RemoteDevice device) {
	}

	@Override
	public void a(LocalDevice device) {
	}
}
