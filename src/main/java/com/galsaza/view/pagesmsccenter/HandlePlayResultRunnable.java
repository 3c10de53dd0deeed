/*
 * Runs on the fragment's handler with a user-info result received by PlayStateCallback and acts
 * according to its msg text.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.m.DeviceAlarm;

final class HandlePlayResultRunnable implements Runnable {
    final PlayStateCallback parent;
    final DeviceAlarm result;

    HandlePlayResultRunnable(PlayStateCallback playStateCallback, DeviceAlarm deviceAlarm) {
        this.parent = playStateCallback;
        this.result = deviceAlarm;
    }

    @Override
    public final void run() {
        // "Auto_Define" stores the result on the device item and passes it to storeIHeartUserInfo
        // before checkFavorite runs with the original flag, so the check sees the new info. A msg
        // matching none of the three strings does nothing.
        if (this.result.msg.equals("Auto_Define")) {
            this.parent.item.alarmInfo = this.result;
            PlayControlFragment.storeIHeartUserInfo(this.parent.item, this.result);
            this.parent.owner.checkFavorite(this.parent.flag);
        } else if (this.result.msg.equals("not login")) {
            WAApplication.instance.showMessageOnUi(this.parent.owner.getActivity(), false, null);
        } else if (this.result.msg.equals("action timeout")) {
            WAApplication.instance.showMessageOnUi(this.parent.owner.getActivity(), false, null);
        }
    }
}
