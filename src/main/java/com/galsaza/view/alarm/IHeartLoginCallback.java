/*
 * Handles the iHeartRadio login query that the alarm music menu sends to the selected device. Both
 * outcomes first hide the wait dialog. A failure shows a load-failed toast and stays on the menu.
 * A success always opens AlarmMusicSelectActivity for iHeartRadio; only msg "Auto_Define" sets
 * hasLogin to true and stores the account in IHeartUserStore under the uuid of the PlayerStatus
 * given at construction.
 */
package com.galsaza.view.alarm;

import android.content.Intent;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;

final class IHeartLoginCallback implements IHeartUserInfoListener {
    final MusicMenuFragment fragment;
    /**
     * Player status of the selected device, taken when the menu item was clicked. Its uuid keys
     * the saved login.
     */
    final PlayerStatus user;

    @Override
    public final void onFailure() {
        Log.i("IHEART_NEW", "从盒子获取用户信息失败！！！");
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_load_failed));
    }

    @Override
    public final void onSuccess(DeviceAlarm userInfo) {
        Log.i("IHEART_NEW", "从盒子获取用户信息成功！！！");
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

        boolean isLoggedIn = false;
        if (userInfo.msg.equals("Auto_Define")) {
            Log.i("IHEART_NEW", "盒子已经有iHeartRadio用户登录！！！ " +
                    "     msg: " + userInfo.msg +
                    "  customRadio: " + userInfo.customRadio +
                    ", name: " + userInfo.name +
                    ", profileId: " + userInfo.profileId);
            isLoggedIn = true;
            String uuid = user.getUuid();
            // A fresh DeviceAlarm holding only name, sessionId, profileId and customRadio is
            // saved, rather than the received object.
            DeviceAlarm newUserInfo = new DeviceAlarm();
            newUserInfo.name = userInfo.name;
            newUserInfo.sessionId = userInfo.sessionId;
            newUserInfo.profileId = userInfo.profileId;
            newUserInfo.customRadio = userInfo.customRadio;
            IHeartUserStore.getInstance().saveUserInfo(newUserInfo, uuid);
        } else if (userInfo.msg.equals("not login")) {
            Log.i("IHEART_NEW", "盒子没有iHeartRadio用户登录！！！");
        } else if (userInfo.msg.equals("action timeout")) {
            Log.i("IHEART_NEW", "用户登录超时！！！");
        }

        fragment.startActivity(new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class)
                .putExtra("MusicSourceType", "iHeartRadio").putExtra("hasLogin", isLoggedIn));
    }

    IHeartLoginCallback(MusicMenuFragment fragment, PlayerStatus user) {
        this.fragment = fragment;
        this.user = user;
    }
}
