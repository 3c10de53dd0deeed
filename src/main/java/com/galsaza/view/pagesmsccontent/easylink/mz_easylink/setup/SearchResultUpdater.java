/*
 * Runnable posted to the fragment's handler with a snapshot of the device count. When devices
 * exist, it shows the found-devices text, hides the add controls, and may close the activity. When
 * none exist, it clears the result text and may show the add controls again. Each run that reaches
 * the timer's retry or failure checks advances those counters, so every post counts toward their
 * limits.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.UpnpDeviceManager;
import config.RuntimeConfig;

final class SearchResultUpdater implements Runnable {
	final WifiSearchFragment host;
	final int deviceCount;
	final boolean finishWhenDone;
	SearchResultUpdater(WifiSearchFragment host, int deviceCount, boolean finishWhenDone) {
		this.host = host;
		this.deviceCount = deviceCount;
		this.finishWhenDone = finishWhenDone;
	}
	
    @Override
    public void run() {
    	if (deviceCount > 0) {
    		// Use the singular form of the text when exactly one device was found
			String sFormat = WAApplication.instance.getResources().getString(R.string.deviceaddflow_search_003);
			// Example: a format ending in "devices" with a count of 1 loses its final "s", so "%d
			// devices" becomes "%d device". This happens only when the raw text ends in a
			// lowercase "s".
			if (sFormat.toLowerCase().endsWith("devices")) {
				if (deviceCount == 1 && sFormat.endsWith("s")) {
					sFormat = sFormat.substring(0, sFormat.length() - 1);
				}
			}
			String sDec = String.format(sFormat, deviceCount);
			
	    	host.searchResults.setText(sDec);
	    	host.searchResults.setVisibility(View.VISIBLE);

	        if (host.searchThread != null) {
		        if (host.radar != null) {
		        	host.radar.setCountOfDevices(UpnpDeviceManager.getInstance().getMasterDevices());
		        }
		        host.addButton.setVisibility(View.INVISIBLE);
				host.devStatusHint.setVisibility(View.INVISIBLE);
				if (null != host.wifiHint) {
					host.wifiHint.setVisibility(RuntimeConfig.hintVisible ? View.GONE : View.INVISIBLE);
				}
				
				// shouldPromptRetry advances the counter on each call, so the activity closes on
				// the third post that finds devices while the thread exists.
				if (host.searchThread.shouldPromptRetry() && null != host.getActivity()) {
		        	host.getActivity().finish();
		        }
	        }
	        
	        if (finishWhenDone) {
	        	if (null != host.getActivity()) {
	        		host.getActivity().finish();
	        	}
	        }
	    } else {
	    	if (host.searchThread != null) {
		    	// The failure counter advances on each call. The first five empty results leave
		    	// the views alone; from the sixth on, the result text is cleared and the add
		    	// controls reappear.
		    	if (host.searchThread.isFailureLimitReached()) {
		    		host.searchResults.setText("");
		    		host.searchResults.setVisibility(View.INVISIBLE);
		    		host.setSearchViewsVisible(true);
		    	}
	    	} else {
	    		host.searchResults.setText("");
	    		host.searchResults.setVisibility(View.INVISIBLE);	    		
	    	}
	    	// The final timeout post restores the add button and status hint even when no devices
	    	// were found.
	    	if (finishWhenDone) host.setSearchViewsVisible(true);
	    }
    }
}
