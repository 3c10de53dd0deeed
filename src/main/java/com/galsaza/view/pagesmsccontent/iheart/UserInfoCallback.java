/*
 * Receives the user info the device returns for the login check started in LoginResultRunnable.
 * Both outcomes log and clear the wait message. On success the info is then posted to
 * UserInfoResultRunnable on the fragment's handler, which decides where the screen goes next.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.DeviceAlarm;

final class UserInfoCallback
        implements IHeartUserInfoListener {
    final SignUpFragment fragment;

    UserInfoCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        Log.i("IHEART_NEW", "从盒子获取用户信息失败！！！");
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(DeviceAlarm deviceAlarm) {
        Log.i("IHEART_NEW", "从盒子获取用户信息成功！！！");
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        // With no handler the info is dropped.
        if (this.fragment.handler == null) {
            return;
        }
        this.fragment.handler.post(new UserInfoResultRunnable(this, deviceAlarm));
    }
}
