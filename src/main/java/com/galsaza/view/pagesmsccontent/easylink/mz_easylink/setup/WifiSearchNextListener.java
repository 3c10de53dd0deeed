/*
 * Chooses the next link step when the add button is pressed, checking flags in a fixed priority
 * order: the runtime WPS flag, device mode, the WPS flow config, speaker compatibility, then 2.4
 * GHz versus password input. The host activity is cast to LinkDeviceAddActivity, so the fragment
 * must be hosted there.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import config.AppConfig;
import config.RuntimeConfig;

final class WifiSearchNextListener implements View.OnClickListener {
	final WifiSearchFragment host;
	WifiSearchNextListener(WifiSearchFragment host) {
		this.host = host;
	}
	
    @Override
    public void onClick(View v) {
    	if (RuntimeConfig.wpsEnabled) {
        	((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_STEP_WPS);    		
    	} else if (AppConfig.deviceModeEnabled) {
    		((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_DEVICE_MODE);
    	} else if (AppConfig.wpsFlow) {
    		((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
    	} else {
        	// Example: with every earlier flag false and speakerCompatible false, use24GHz true
        	// shows LINK_2P4G; otherwise LINK_INPUT_PWD is shown.
        	if (RuntimeConfig.speakerCompatible) {
        		((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_SPEAKER_COMPATIBLE);
        	} else {
	    		if (RuntimeConfig.use24GHz)
	    			((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_2P4G);
	    		else
	    			((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_INPUT_PWD);
        	}
    	}
	}
}
