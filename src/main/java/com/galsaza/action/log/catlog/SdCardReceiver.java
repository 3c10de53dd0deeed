/*
 * Tracks the SD card mount state in the service's sdCardState field and starts a log collection on
 * each change.
 */
package com.galsaza.action.log.catlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class SdCardReceiver extends BroadcastReceiver {
	final LogCatService service;

	SdCardReceiver(LogCatService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// sdCardState: 0 = mounted, 1 = unmounted
		if (Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
			// Only the first unmount while the card is marked mounted starts a collection; repeats
			// are ignored until a mount is seen.
			if (service.sdCardState == 0) {
				Log.d("LogCatService", "SDcard is UNMOUNTED");
				service.sdCardState = 1;
				new LogCollectorThread(service).start();
			}
		} else if (service.sdCardState == 1) {
			Log.d("LogCatService", "SDcard is MOUNTED");
			service.sdCardState = 0;
			new LogCollectorThread(service).start();
		}
	}
}
