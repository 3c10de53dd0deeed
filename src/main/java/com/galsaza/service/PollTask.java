/*
 * A timer task that polls a PlayQueueController with getInfoEx while the session is not stopped
 * and has device info. It polls only while the retry count is 0, 1 or 2 and the app is in the
 * foreground. A master is always polled. A slave is polled only on an unmetered network while its
 * mask state is "mask".
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;

import java.util.TimerTask;

import com.galsaza.service.callback.ResultCallback;

final class PollTask extends TimerTask {
    final PlayQueueController session;

    PollTask(PlayQueueController session) {
       this.session = session;
    }

    @Override
    public final void run() {
       if (!PollTask.this.session.stopped) {
    	   if (this.session.deviceInfo != null) {
    	   	   // Any retry count above 2, or below 0, skips this poll entirely.
    	   	   if (WAApplication.retryCount == 2 || WAApplication.retryCount == 1 || WAApplication.retryCount == 0) {
    		   
    	   			if (WAApplication.instance.isAppRunningForeground()) {
    	   				if (this.session.deviceInfo.slaveRole.equals("master")) {
    	   					// A null callback is passed, so the poll's result is not returned
    	   					// here.
    	   					this.session.getInfoEx((ResultCallback) null);
    	   				} else if (this.session.deviceInfo.slaveRole.equals("slave") && !WAApplication.instance.isNetworkMetered && this.session.deviceInfo.maskState.equals("mask")) {
    	   					this.session.getInfoEx((ResultCallback) null);
    	   				}
    	   			}
    	   	   }
    	   }
       }
    }
 }
