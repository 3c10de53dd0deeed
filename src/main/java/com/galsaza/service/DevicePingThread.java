/*
 * Checks one master device on a pooled thread and refreshes its UPnP registry entry. While the app
 * is in the background, the entry is refreshed without a ping. In the foreground it is refreshed
 * only after pingHost succeeds. During boot or after a network timeout, a reachable device's uuid
 * is also recorded in the session cache.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;

import java.util.Collection;
import java.util.Iterator;

import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;

final class DevicePingThread extends Thread {
   private String uuid;
    private String ip;
    final PingService service;

    public DevicePingThread(final PingService service ,String ip, String uuid) {
    	this.service = service;
        this.ip = ip;
        this.uuid = uuid;
    }

    /**
     * Searches the registry's remote devices for the one whose UDN string equals the uuid. Passing
     * its identity to update refreshes that registration. The method stops at the first match and
     * does nothing when no dispatcher exists.
     */
    private void refreshDevice() {
    	if (WAApplication.instance.serviceDispatcher == null) {
                   
    	} else {
    	 Collection<RemoteDevice> deviceList = WAApplication.instance.serviceDispatcher.getUpnpService().getRegistry().getRemoteDevices();
    	 Iterator<RemoteDevice> ir = deviceList.iterator();
    	 while (ir.hasNext()) {
         	// An exception on one device is swallowed, and the loop moves on to the next device.
         	try {
         		RemoteDevice d = ir.next();
         		RemoteDeviceIdentity did = d.getIdentity();
         		if (did.getUdn().toString().equals(uuid)) {
         			WAApplication.instance.serviceDispatcher.getUpnpService().getRegistry().update(did);
         			return;
         		}
         	} catch (Exception ex) {
         	}
         }
    	}
    }

    @Override
    public final void run() {
    	// In the background the ping is skipped, so the registry entry is kept alive even if the
    	// host cannot be reached.
    	WAApplication app = (WAApplication)this.service.getApplication();
    	if (!app.isAppRunningForeground()) {
    		refreshDevice();
    	} else {
            if (PingService.pingHost(ip)) {
            	if (WAApplication.isBooting || WAApplication.networkTimedOut) {
            		// The uuid is stored as both key and value, so the cache works as a set of
            		// devices seen reachable.
            		WAApplication.sessionCache.put(uuid, uuid);
            	}
            	refreshDevice();
            }
    	}
    }
}
