/*
 * Fetches a discovered device's details on a background thread, and counts each call to retryFetch
 * as one attempt. Once seven calls have been made, it gives up and logs the failure. If the device
 * manager has no entry for the uuid, it also unregisters the device from the UPnP registry so the
 * device can be discovered again. Each earlier call hands the device to DeviceInfoFetcher with a
 * ControlDeviceInfoCallback bound to this thread.
 */
package com.galsaza.service;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.service.callback.device.DeviceInfoFetcher;
import com.ixbenix.util.DebugLog;

import org.teleal.cling.model.meta.Device;

final class DeviceInfoFetchThread extends Thread {
	final UpnpDeviceListener owner;
    private int attempts;
    private final int maxAttempts;
    Device device;
    DeviceItem deviceInfo;
    DeviceItem info;

    public DeviceInfoFetchThread(UpnpDeviceListener owner, Device device, DeviceItem info) {
       this.owner = owner;
       this.attempts = 0;
       // Allows at most seven fetch attempts. retryFetch stops fetching once attempts reaches this
       // value.
       this.maxAttempts = 7;
       this.device = device;
       this.info = info;
    }

    @Override
    public final void run() {
 	   super.run();
 	   this.retryFetch();
    }

    /**
     * The counter is checked before it is incremented. On the eighth call attempts is already 7,
     * so the give-up branch runs.
     */
    final void retryFetch() {
        if (this.attempts >= this.maxAttempts) {
     	   String tag = "GetControlDeviceInfo";
           Log.e(tag, info.uuid + " 的信息 没能成功获取，无法上线 ; 剔除设备 以便 其重新上线");
           DebugLog.logDeasylink(tag + info.uuid + " 的信息 没能成功获取，无法上线 ; 剔除设备 以便 其重新上线");
           // The device is dropped only when the manager holds no item for the uuid. A device that
           // was already added stays registered.
           DeviceItem oitem = UpnpDeviceManager.getInstance().getDevice(info.uuid);
           if (oitem == null) {
        	   UpnpDeviceListener.unregisterDevice(this.device);
           }
     	   } else {
     		  
     		   this.attempts +=1;
     		   String tag = "GetControlDeviceInfo";
     		   Log.w(tag, info.uuid + " 的信息尝试获取中,尝试次数:" + this.attempts);
     		   DebugLog.logDeasylink(tag + "    " + info.uuid + " 的信息尝试获取中,尝试次数:" + this.attempts);
     		   Device mdev = this.device;
     	       // The callback holds this thread, so the result handler can reach this thread's
     	       // state and retry state.
     	       ResultCallback back = new ControlDeviceInfoCallback(this);
     	       try {
     	    		DeviceInfoFetcher.fetch(mdev, back);
     	       } catch (Exception ex) {
     	    	   // An exception thrown while starting the fetch is routed to the same callback's
     	    	   // onError, so synchronous and asynchronous failures are handled in one place.
     	    	   back.onError(ex);
     	       }
     	    }
        }
    
}
