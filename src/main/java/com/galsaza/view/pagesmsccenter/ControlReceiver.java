/*
 * Broadcast receiver that sends play-controller broadcasts to the matching refresh on
 * DefaultPlayControlFragment. It drops every broadcast while
 * BottomPlayFragment.isPanelExpandLocked is set.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class ControlReceiver extends BroadcastReceiver {

    final DefaultPlayControlFragment fragment;

    ControlReceiver(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Actions are matched with exact string equality, so the trailing spaces in the tick and
        // volume action strings must match the senders exactly.
        String action = intent.getAction();
        // While the panel expand lock is set, every broadcast is dropped, including the hide
        // request.
        if (!BottomPlayFragment.isPanelExpandLocked) {
            if (!action.equals("play controller volume bar hide")) {
                // the volume-open action is ignored here
                if (!action.equals("volume button open and update infos")) {
                    // Every remaining action needs a current player status; without one it is only
                    // logged and no view changes.
                    PlayerStatus deviceStatus = DefaultPlayControlFragment.getCurrentStatus();
                    if (deviceStatus == null) {
                        Log.e("vfrag", "deviceInfoExt==>null ");
                    } else if (action.equals("tick time update ")) {
                        this.fragment.updateSeekBar(deviceStatus);
                    } else if (action.equals("volume update ")) {
                        DefaultPlayControlFragment.updateVolumeProgress(this.fragment, deviceStatus);
                    } else {
                        this.fragment.refreshControls();
                    }
                }
            } else {
                // The hide-volume-bar action collapses the header and never reads the player
                // status.
                this.fragment.collapseHeader();
            }
        }
    }
}
