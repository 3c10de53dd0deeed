package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.DeviceStatus2;

/**
 * Applies the DeviceStatus2 given at construction, not the current one.
 */
final class SetDeviceInfoRunnable implements Runnable {
    final PlayControlFragment3 owner;
    final DeviceStatus2 deviceInfo;
    
    SetDeviceInfoRunnable(PlayControlFragment3 owner, DeviceStatus2 deviceInfo) {
        super();
    	this.owner = owner;
    	this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
    	this.owner.updateSongInfo(this.deviceInfo);
    }
}
