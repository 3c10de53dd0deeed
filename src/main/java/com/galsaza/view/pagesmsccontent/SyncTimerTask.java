/*
 * TimerTask that, on each tick of its Timer thread, posts a SyncTimeoutTask to ContentHost's
 * handler so the poll runs there. It carries the start time, timer and devices that the poll
 * reads.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.DeviceItem;

import java.util.Timer;
import java.util.TimerTask;

final class SyncTimerTask extends TimerTask {

	final ContentHost owner;
	final long startTime;
	final Timer timer;
	final DeviceItem speaker;
	final DeviceItem target;

	SyncTimerTask(ContentHost owner, long startTime, Timer timer, DeviceItem speaker,
			DeviceItem target) {
		super();
		this.owner = owner;
		this.startTime = startTime;
		this.timer = timer;
		this.speaker = speaker;
		this.target = target;
	}

	@Override
	public final void run() {
        owner.handler.post(new SyncTimeoutTask(this));
    }
	
}
