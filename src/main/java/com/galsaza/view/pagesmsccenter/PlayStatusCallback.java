/*
 * Receives iHeartRadio user info for the fragment and hands it to the handler's thread. Success
 * posts UserInfoDispatchRunnable with the result, and failure posts RefreshPlayListTask. With no
 * handler, either result is dropped.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;

final class PlayStatusCallback implements IHeartUserInfoListener {
    final CreativePlayControlFragment owner;
    final PlayerStatus info;
    /**
     * UserInfoDispatchRunnable passes this flag on to applyIHeartFavorite; info is used when the
     * user info is saved.
     */
    final boolean refresh;
    
    PlayStatusCallback(CreativePlayControlFragment owner, PlayerStatus info, boolean refresh) {
        super();
    	this.owner = owner;
    	this.info = info;
    	this.refresh = refresh;
    }

    @Override
    public final void onFailure() {
    	if(this.owner.handler != null) {
    		this.owner.handler.post(new RefreshPlayListTask(this));
        }
    }

    @Override
    public final void onSuccess(DeviceAlarm userInfo) {
    	if(this.owner.handler != null) {
    		this.owner.handler.post(new UserInfoDispatchRunnable(this, userInfo));
        }
    }
}
