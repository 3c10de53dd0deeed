/*
 * Acts on the iHeartRadio user info result on the handler's thread, choosing what to do from its
 * msg text.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.m.DeviceAlarm;

final class UserInfoDispatchRunnable implements Runnable {
    final PlayStatusCallback owner;
    final DeviceAlarm result;
    
    UserInfoDispatchRunnable(PlayStatusCallback owner, DeviceAlarm result) {
        super();
    	this.owner = owner;
    	this.result = result;
    }

    @Override
    public final void run() {
    	// Auto_Define saves the info and applies the iHeartRadio favorite with the callback's
    	// refresh flag. Not login and action timeout only hide the progress message, and any other
    	// msg does nothing.
    	if(this.result.msg.equals("Auto_Define")) {
            CreativePlayControlFragment.saveIHeartUserInfo(this.owner.info, this.result);
            CreativePlayControlFragment.applyIHeartFavorite(this.owner.owner, this.owner.refresh);
        } else if(this.result.msg.equals("not login")) {
            WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        } else if(this.result.msg.equals("action timeout")) {
            WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        }
    }
}
