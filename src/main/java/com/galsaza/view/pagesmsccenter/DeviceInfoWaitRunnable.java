/*
 * Waits until BottomPlayFragment.isPanelExpandLocked clears, then applies the cover for the
 * PlayerStatus captured at construction.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class DeviceInfoWaitRunnable implements Runnable {
    final CreativePlayControlFragment owner;
    final PlayerStatus deviceInfo;
    
    DeviceInfoWaitRunnable(CreativePlayControlFragment owner, PlayerStatus deviceInfo) {
        super();
    	this.owner = owner;
    	this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
        // Polls the flag every 600 ms and blocks the running thread meanwhile; an interrupt is
        // only printed, and the loop keeps waiting.
        do {
        	if(!BottomPlayFragment.isPanelExpandLocked) {
        		break;
        	}
            
        	try {
                Thread.sleep(600);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        } while(true);

        // If no device is active once the wait ends, the cover is skipped.
        if(WAApplication.instance.activeDevice != null) {
            CreativePlayControlFragment.applyCoverImage(this.owner, this.deviceInfo);
        }
    }
}
