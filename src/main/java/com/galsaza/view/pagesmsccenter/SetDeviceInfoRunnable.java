/*
 * Wraps a call to updateSongInfo on the fragment so that a song info update can be posted to a
 * handler's thread.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Applies the PlayerStatus given at construction, not the current one.
 */
final class SetDeviceInfoRunnable implements Runnable {
    final CreativePlayControlFragment owner;
    final PlayerStatus deviceInfo;
    
    SetDeviceInfoRunnable(CreativePlayControlFragment owner, PlayerStatus deviceInfo) {
        super();
    	this.owner = owner;
    	this.deviceInfo = deviceInfo;
    }

    @Override
    public final void run() {
    	this.owner.updateSongInfo(this.deviceInfo);
    }
}
