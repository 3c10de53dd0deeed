/*
 * Acts on the login state the device reports in info.msg. "Auto_Define" means a user is already
 * logged in: the user info is saved under the fragment's sourceName, and IHeartMainFragment
 * replaces the sign-up screen. "not login" and "action timeout" each post a runnable that clears
 * the wait message, leaving the screen as it is.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class UserInfoResultRunnable
        implements Runnable {
    final UserInfoCallback owner;
    final DeviceAlarm info;

    UserInfoResultRunnable(UserInfoCallback owner, DeviceAlarm info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        // info.msg must be non-null or equals throws; a message matching none of the three strings
        // does nothing.
        if (this.info.msg.equals("Auto_Define")) {
            Log.i("IHEART_NEW", "盒子已经有iHeartRadio用户登录！！！      msg: " + this.info.msg + ", name: " + this.info.name + ", profileId: " + this.info.profileId);
            // Only name, sessionId, profileId and explicitValue are copied into a fresh object, so
            // msg is not saved with the user info.
            DeviceAlarm deviceAlarm = new DeviceAlarm();
            deviceAlarm.name = this.info.name;
            deviceAlarm.sessionId = this.info.sessionId;
            deviceAlarm.profileId = this.info.profileId;
            deviceAlarm.explicitValue = this.info.explicitValue;
            IHeartUserStore.getInstance();
            IHeartUserStore.saveUserInfo(deviceAlarm, this.owner.fragment.sourceName);
            IHeartMainFragment fragment = new IHeartMainFragment();
            if (this.owner.fragment.getActivity() != null) {
                FragmentNavigator.replaceFragment(this.owner.fragment.getActivity(), R.id.vfrag, fragment, false);
            }
        } else if (this.info.msg.equals("not login")) {
            Log.i("IHEART_NEW", "盒子没有iHeartRadio用户登录！！！");
            if (this.owner.fragment.handler != null) {
                this.owner.fragment.handler.post(new NotLoggedInRunnable(this));
            }
        } else if (this.info.msg.equals("action timeout")) {
            Log.i("IHEART_NEW", "用户登录超时！！！");
            if (this.owner.fragment.handler != null) {
                this.owner.fragment.handler.post(new TimeoutRunnable(this));
            }
        }
    }
}
