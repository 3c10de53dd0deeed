/*
 * Routes player broadcasts to the fragment's views using the current PlayerStatus. Nothing is
 * updated while the bottom panel expand lock is set, for the volume-open action, or when no status
 * is available.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class StatusBroadcastReceiver extends BroadcastReceiver {
    final CreativePlayControlFragment owner;
    
    StatusBroadcastReceiver(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if(BottomPlayFragment.isPanelExpandLocked || action.equals("volume button open and update infos")) {
            return;
        }
        
        PlayerStatus deviceStatus = CreativePlayControlFragment.getCurrentStatus();
        if(deviceStatus == null) {
            Log.e("vfrag", "deviceInfoExt==>null ");
            return;
        }

        // Actions must match exactly, trailing space included. The tick action updates only the
        // seek bar, the volume action only the volume, and any other action refreshes the whole
        // view.
        if(action.equals("tick time update ")) {
            CreativePlayControlFragment.applySeekBar(this.owner, deviceStatus);
        } else if(action.equals("volume update ")) {
        	this.owner.updateVolume(deviceStatus);
        } else {
        	this.owner.refreshView();
        }
    }
}
