// Stand-in for the UPnP library's registry of known devices, with listeners, written from this app's callers.
package org.teleal.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.teleal.cling.UpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.types.UDN;

public class Registry {
	private static final int ADDED = 0, REMOVED = 1, EXPIRED = 2;
	private final UpnpService upnpService;
	private final List<RegistryListener> listeners = new CopyOnWriteArrayList<RegistryListener>();
	private final Map<UDN, RemoteDevice> remoteDevices = new LinkedHashMap<UDN, RemoteDevice>();
	private final Map<UDN, Long> expiresAt = new LinkedHashMap<UDN, Long>();

	public Registry(UpnpService upnpService) {
		this.upnpService = upnpService;
	}

	public UpnpService getUpnpService() {
		return upnpService;
	}

	public void addListener(RegistryListener listener) {
		if (listener != null && !listeners.contains(listener)) listeners.add(listener);
	}

	public void removeListener(RegistryListener listener) {
		listeners.remove(listener);
	}

	/** The root devices found on the network. */
	public synchronized Collection<RemoteDevice> getRemoteDevices() {
		return new ArrayList<RemoteDevice>(remoteDevices.values());
	}

	/** The root device whose own or embedded device has this UDN, or null. */
	public synchronized RemoteDevice getRemoteDevice(UDN udn) {
		for (RemoteDevice d : remoteDevices.values()) {
			if (contains(d, udn)) return d;
		}
		return null;
	}

	private static boolean contains(Device d, UDN udn) {
		if (d.getIdentity().getUdn().equals(udn)) return true;
		for (Device e : d.getEmbeddedDevices()) {
			if (contains(e, udn)) return true;
		}
		return false;
	}

	/**
	 * Renews the max-age of the known device with this identity's UDN. Returns false when no such
	 * device is known.
	 */
	public synchronized boolean update(RemoteDeviceIdentity identity) {
		RemoteDevice d = getRemoteDevice(identity.getUdn());
		if (d == null) return false;
		expiresAt.put(d.getIdentity().getUdn(), System.currentTimeMillis() + maxAgeMillis(identity.getMaxAgeSeconds()));
		return true;
	}

	/** Adds a device whose description has been read and tells the listeners. */
	public void addDevice(RemoteDevice device) {
		synchronized (this) {
			UDN udn = device.getIdentity().getUdn();
			expiresAt.put(udn, System.currentTimeMillis() + maxAgeMillis(device.getIdentity().getMaxAgeSeconds()));
			if (remoteDevices.containsKey(udn)) return;
			remoteDevices.put(udn, device);
		}
		fire(ADDED, device);
	}

	/** Removes a device on the network and tells the listeners; false when it was not known. */
	public boolean removeDevice(RemoteDevice device) {
		RemoteDevice removed = remove(device.getIdentity().getUdn());
		if (removed == null) return false;
		fire(REMOVED, removed);
		return true;
	}

	/** Removes the device that said goodbye under this UDN, if known. */
	public void removeByUdn(UDN udn) {
		RemoteDevice d = getRemoteDevice(udn);
		if (d != null) removeDevice(d);
	}

	private synchronized RemoteDevice remove(UDN udn) {
		expiresAt.remove(udn);
		return remoteDevices.remove(udn);
	}

	/** Removes a local device; this control point hosts none, so there is never one to remove. */
	public boolean removeDevice(LocalDevice device) {
		return false;
	}

	/** Drops devices whose max-age has run out, telling the listeners. */
	public void maintain() {
		List<RemoteDevice> expired = new ArrayList<RemoteDevice>();
		long now = System.currentTimeMillis();
		synchronized (this) {
			for (Map.Entry<UDN, Long> e : new ArrayList<Map.Entry<UDN, Long>>(expiresAt.entrySet())) {
				if (e.getValue() < now) {
					RemoteDevice d = remove(e.getKey());
					if (d != null) expired.add(d);
				}
			}
		}
		for (RemoteDevice d : expired) {
			fire(EXPIRED, d);
		}
	}

	/**
	 * Tells the listeners on a background thread, as the registry does for every change, so a
	 * listener that removes a device again is not called back inside its own call.
	 */
	private void fire(final int event, final RemoteDevice device) {
		if (upnpService.getExecutor().isShutdown()) return;
		upnpService.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				for (RegistryListener l : listeners) {
					try {
						if (event == ADDED) l.remoteDeviceAdded(device);
						else if (event == REMOVED) l.remoteDeviceRemoved(device);
						else l.remoteDeviceExpired(device);
					} catch (RuntimeException ex) {
						ex.printStackTrace();
					}
				}
			}
		});
	}

	private static long maxAgeMillis(int seconds) {
		// A device that gives no max-age is kept for the UPnP default of 30 minutes.
		return (seconds > 0 ? seconds : 1800) * 1000L;
	}
}
