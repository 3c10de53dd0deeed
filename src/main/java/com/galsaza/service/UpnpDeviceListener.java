/*
 * Keeps the app's device lists in step with UPnP registry events. For an added device, media
 * servers, including embedded ones, go to the server cache and renderers go to the device list.
 * The device's uuid and host are then put in deviceMap, and a DeviceInfoFetchThread fetches its
 * details. Removal goes through removeDevice under a lock: it clears the active device,
 * unregisters the device, and drops its provider and list entries before notifying listeners.
 * addDevice builds a PlayQueueController for a device whose details are known and starts its
 * queries and event subscription.
 */
package com.galsaza.service;

import android.content.Intent;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceListManager;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.utils.mcu.NIOUartClient;
import com.galsaza.view.pagesmsccontent.ContentHost;
import com.ixbenix.util.DebugLog;

import java.net.URL;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceIdentity;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.registry.Registry;

public final class UpnpDeviceListener extends org.teleal.cling.registry.DefaultRegistryListener {
    /**
     * Removes the device from the dispatcher's registry, choosing the overload by whether it is
     * local or remote. Exceptions are printed, not thrown.
     */
    static void unregisterDevice(Device d) {
    	Registry r = WAApplication.instance.serviceDispatcher.getRegistry();
    	if (r != null) {
	    	try {
	    		if (d instanceof LocalDevice)
	    			r.removeDevice((LocalDevice)d);
	    		else if (d instanceof RemoteDevice)
	    			r.removeDevice((RemoteDevice)d);
	    	} catch (Exception ex) {
	    		ex.printStackTrace();
	    	}
    	}
    }
  
   /**
    * Serialises removeDevice calls, so two removals of the same uuid cannot interleave.
    */
   private ReentrantLock deviceLock = new ReentrantLock();

   // Compares a device with the listed master devices: the same uuid drops its master entry and provider,
   // the same hardware under another uuid removes the older entry.
   static void removeDuplicateDevice(UpnpDeviceListener listener, DeviceItem device) {
      // Only the first matching master entry is handled. A uuid match takes priority over a MAC
      // match on the same entry.
      List<DeviceItem> deviceList = UpnpDeviceManager.getInstance().getMasterDevices();
      if (!deviceList.isEmpty()) {
         for (int i = 0; i < deviceList.size(); i++) {
            if (device.uuid.equals(deviceList.get(i).uuid)) {
               UpnpDeviceManager.getInstance().removeDevice(device.uuid);
               DlnaServiceManager.getInstance().removeProvider(device.uuid);
               return;
            }
            // The same MAC under another uuid means the device came back with a new identity, so
            // the full removeDevice runs on the old uuid.
            if (device.devStatus.mac.equals(deviceList.get(i).devStatus.mac)) {
               listener.removeDevice(deviceList.get(i).uuid);
               return;
            }
         }
      }
   }

   /**
    * Removes a device by uuid from every list the app keeps. An unknown uuid returns at once, with
    * the lock released by the finally block.
    */
   public final void removeDevice(String deviceName) {
      
      deviceLock.lock();
      try {
  
      DeviceItem item = UpnpDeviceManager.getInstance().getDevice(deviceName);
      if (item == null) {
         return;
      }
      
      boolean bDeviceCurrent = false;
      // A null active device also counts as current, so "device losed" is broadcast even when
      // nothing was selected.
      DeviceItem activeDevice = WAApplication.instance.activeDevice;
      if (activeDevice != null && activeDevice.uuid.equals(deviceName))
         bDeviceCurrent = true;
      
      if (activeDevice != null && activeDevice.ssid != null) {
    	  String deviceInfo = "deviceRemove    " + activeDevice.ssid + "     " + activeDevice.devStatus.firmware + "     " + activeDevice.devStatus.hardware;
       	  DebugLog.log(deviceInfo);
      }
      // if there is no active device or this is the active device, send an event
      if ((activeDevice == null) || bDeviceCurrent) {
         WAApplication.instance.activeDevice = null;
         WAApplication.instance.appName = "";
         WAApplication.instance.sendBroadcast(new Intent("device losed"));         
      }
      
      // The device is taken out of the registry only when a dispatcher exists. This avoids the
      // dispatcher lookup inside unregisterDevice when there is none.
      Device device = DeviceListManager.getInstance().findDeviceByName(deviceName);
      if (device != null && WAApplication.instance.serviceDispatcher != null) {
    	  device.getIdentity().getUdn().toString();
    	  
    	  UpnpDeviceListener.unregisterDevice(device);
      }
      
      // The provider is dropped before the list entries, so no controller remains for a uuid that
      // is being removed.
      DlnaServiceManager.getInstance().removeProvider(deviceName);
      
      
      // remove from the server list
    
      DeviceListManager.getInstance().removeDeviceByName(deviceName);
      
      // remove from the upnp list
      
      Log.e("slaveConfig", " isChecking ...remove from upnplist #2" + item.ssid + ",uuid==> " + item.uuid);
      
      // The manager entry is removed last, after the provider and list entries, so the removal
      // notification sees the final state.
      UpnpDeviceManager.getInstance().removeDevice(deviceName);
      
      // notify that the device has been removed
      
      EventNotifier.getInstance().notifyDeviceRemoved();
      
      } finally {
         deviceLock.unlock();
      }
   }
   
   /**
    * Stores the device in MultiRoomDeviceStore after tagging its player status with the uuid. It
    * creates no controller and sends no query.
    */
   final static public void storeDevice(final DeviceItem device)
   {
   	if (device == null) {
   		return;
   	}
   	
   	device.playerStatus.setUuid(device.uuid);
   	MultiRoomDeviceStore.getInstance().addDevice(device.uuid, device);
   }
   
   /**
    * Makes a device usable: it stores the device, replaces any old controller with a new
    * PlayQueueController, and starts its info, media and event queries.
    */
   final static public void addDevice(final DeviceItem device) {
	  if (device == null) {
		  return;
	  }
      
	  device.playerStatus.setUuid(device.uuid);
	  UpnpDeviceManager.getInstance().addDevice(device.uuid, device);
	  
	  // Any existing provider is removed first, so only one controller exists per uuid.
	  if (DlnaServiceManager.getInstance().getProvider(device.uuid) != null) {
		  DlnaServiceManager.getInstance().removeProvider(device.uuid);
	  }
	  
	  PlayQueueController provider = new PlayQueueController(device);
      
      DlnaServiceManager.getInstance().addProvider(device.uuid, provider);
      
      // These calls run right after the provider is registered, so replies can find it through the
      // manager.
      provider.getInfoEx();
      provider.getMediaInfo();
      provider.subscribeEvents();
      
      // A UART client is created only for a positive pass-through port. A null or zero port skips
      // it.
      if (device.devStatus != null && device.devStatus.uartPassPort != null && device.devStatus.uartPassPort > 0) {
    	  NIOUartClient uartClient = new NIOUartClient(device.uuid, device.ip, device.devStatus.uartPassPort);
    	  uartClient.reconnect();
    	  provider.setUartClient(uartClient);
      }
   }
   
   @Override
   public final void remoteDeviceAdded(RemoteDevice device) {
      // Events arriving here are serialised with remoteDeviceRemoved through deviceMonitor. remoteDeviceExpired and
      // localDeviceRemoved do not take this monitor.
      synchronized (this.deviceMonitor)
      {
         this.onDeviceAdded(device);
      }
   }
   
   /**
    * Lock object for the remote added and removed callbacks. onDeviceAdded also synchronises on
    * this listener, so added events take both locks.
    */
   private Object deviceMonitor = new Object();
   
   private synchronized void onDeviceAdded(Device newDevice) {
	   if (newDevice == null) return;
	   
	   DebugLog.log("deviceAdded  " + newDevice.getFriendlyName());
	   
	   String deviceType = newDevice.getType().toString();
	   int index = deviceType.indexOf("MediaServer");
	   // A MediaServer device is only cached, so no DeviceItem or fetch thread is created for it.
	   if (index > 0) {
		   DeviceListManager.getInstance().addToCache(newDevice);
		   return;
	   }
	   
	   index = deviceType.indexOf("MediaRenderer");
	   if (index > 0) {
		   DeviceListManager.getInstance().addOrUpdateDevice(newDevice);
	   } else {
		   // A device that is not a renderer has its embedded media servers cached, but it still
		   // goes on to the item and fetch steps below.
		   Device[] devs = newDevice.getEmbeddedDevices();
		   for (int i=0; i<devs.length; i++) {
			   Device dev = devs[i];
			   deviceType = dev.getType().toString();
			   index = deviceType.indexOf("MediaServer");
			   if (index > 0) {
				   DeviceListManager.getInstance().addToCache(dev);
			   }
		   }
	   }
	   
	   String amplifierUUID = null;
	   String deviceIP =null;
	   try {
		   DeviceIdentity didy = newDevice.getIdentity();
		   amplifierUUID = didy.getUdn().toString();
		   
		   deviceIP = didy.toString();
		   deviceIP = deviceIP.substring(deviceIP.indexOf("Descriptor")+10+1);
		   URL url = new URL(deviceIP);
		   deviceIP = url.getHost();
	   } catch (Exception ex) {
		   ex.printStackTrace();
	   }
	   
	   // If the identity cannot be parsed, one of the values stays null and the device is not
	   // tracked.
	   if (amplifierUUID != null && deviceIP != null) {
		   DeviceItem device = new DeviceItem();
		   device.ip = deviceIP;
		   device.uuid = amplifierUUID;
		   // During a group operation, the target device reappearing sets a flag so its master
		   // state is synced again.
		   if (ContentHost.groupOperating) {
			   if (amplifierUUID.equals(ContentHost.targetUuid)) {
				   ContentHost.pendingMasterSync = true;
			   }
		   }
		   
		   // The item holds only the ip and uuid until the fetch thread fills in the rest.
		   UpnpDeviceManager.deviceMap.put(amplifierUUID, device);
		   // go and fetch the device status in a background thread
		   DeviceInfoFetchThread fetchDeviceInfoThread = new DeviceInfoFetchThread(this, newDevice, device);
		   fetchDeviceInfoThread.start();
		   
	   }
	      
   }
   
   @Override
   public final void remoteDeviceRemoved(RemoteDevice device) {
      synchronized (this.deviceMonitor)
      {
         this.onDeviceRemoved( device);
      }
   }
   
   @Override
   public final void remoteDeviceExpired(RemoteDevice device) {
	   // Expiry and local removal skip deviceMonitor. They still pass through the lock in
	   // removeDevice.
	   this.onDeviceRemoved( device);
   }
   
   @Override
   public final void localDeviceRemoved(LocalDevice device) {
	   this.onDeviceRemoved( device);
   }
   
   /**
    * Removes the device's lists and controller by its UDN string. It also drops the device from
    * the media server cache when its type is MediaServer.
    */
   public final void onDeviceRemoved( Device dev) {
	   if (dev == null) return;
	   
	   String deviceName = dev.getIdentity().getUdn().toString();
	   if (deviceName != null)
		   this.removeDevice(deviceName);
	   
       DeviceType type = dev.getType();
       if (type != null) {
    	   String deviceType = type.toString();
    	   if (deviceType != null) {
    		   int index = deviceType.indexOf("MediaServer");
    		   if (index > 0) {
    		   DeviceListManager.getInstance().removeFromCache(dev);
    		   }
    	   }
       }
   }
}
