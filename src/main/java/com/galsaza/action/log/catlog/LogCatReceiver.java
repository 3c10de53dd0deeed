/*
 * Routes broadcasts to the shared service. Each collect action starts a new LogCollectorThread, a
 * clear action deletes old logs on the receiving thread, and other actions are ignored.
 */
package com.galsaza.action.log.catlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LogCatReceiver extends BroadcastReceiver{
	
    final LogCatService service;
    
    LogCatReceiver(LogCatService service) {
	this.service = service;
    }

    @Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (LogCatService.ACTION_COLLECT_LOGS.equals(action)) {
		    new LogCollectorThread(service).start();
		} else if (LogCatService.ACTION_CLEAR_LOGS.equals(action)) {
		    LogCatService.deleteOldLogs(service);
		}
    }
}
