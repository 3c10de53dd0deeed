/*
 * Reloads the timer list on the UPDATE_SLEEP_TIME broadcast. Existing rows are cleared first so
 * the fresh replies do not add duplicates.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SleepTimeReceiver extends BroadcastReceiver {
	
	final SleepTimeFragment owner;
	SleepTimeReceiver(SleepTimeFragment sleeptimefragment) {
		owner=sleeptimefragment;
	}
	  @Override
		public void onReceive(Context c, Intent i) {
			if(i.getAction().equals("UPDATE_SLEEP_TIME")) {
				// Broadcasts that arrive before setupViews has created the adapter are ignored.
				if(owner.adapter != null) {
					owner.adapter.clearItems();
					owner.loadDevices();
				}
			}
		}
	   
	
}
