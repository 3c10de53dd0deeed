/*
 * Persists Deezer credentials and login state in Android SharedPreferences files named after a
 * device uuid, so each device keeps its own data. Credentials go to the file uuid +
 * "DEEZER_USER_LOGIN_INFO", with the uuid taken from the active device. The full login record goes
 * to uuid + "deezer", with the uuid supplied by the caller. The static prefs field is reassigned
 * on every call and only holds whichever file was opened last.
 */
package com.galsaza.action.deezer;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.view.alarm.util.StringUtils;

final class DeezerStorage {
    private static SharedPreferences prefs;

    public static void saveCredentials(String userName, String userPassword) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if(device != null) {
            String uuid = device.playerStatus.getUuid();
            if(uuid != null && uuid.length() != 0) {
                prefs = WAApplication.instance.getSharedPreferences(uuid + "DEEZER_USER_LOGIN_INFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("user_name", userName);
                editor.putString("user_password", userPassword);
                editor.commit();
            }
        }

    }

    public static DeezerGetUserInfoItem loadCredentials() {
        DeezerGetUserInfoItem information = null;
        DeviceItem device = WAApplication.instance.activeDevice;
        if(device != null) {
            String uuid = device.playerStatus.getUuid();
            if(uuid != null && uuid.length() != 0) {
                prefs = WAApplication.instance.getSharedPreferences(uuid + "DEEZER_USER_LOGIN_INFO", Context.MODE_PRIVATE);
                String userName = prefs.getString("user_name", "");
                String userPassword = prefs.getString("user_password", "");
                // Both values must be non-empty; for example, a stored name with an empty password
                // gives null rather than a half-filled item.
                if(!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(userPassword)) {
                    information = new DeezerGetUserInfoItem();
                    information.userName = userName;
                    information.userPassword = userPassword;
                }
            }
        }

        return information;
    }

    public static DeezerGetUserInfoItem loadLoginInfo(String uuid) {
        prefs = WAApplication.instance.getSharedPreferences(uuid + "deezer", Context.MODE_PRIVATE);
        // A new item is always returned, and keys never saved read back as empty strings, so a
        // missing record can't be told from an empty one by a null check.
        DeezerGetUserInfoItem information = new DeezerGetUserInfoItem();
        information.userName = prefs.getString("user_name", "");
        information.userPassword = prefs.getString("user_password", "");
        information.accessToken = prefs.getString("access_token", "");
        information.time = prefs.getString("time", "");
        information.fwCurTime = prefs.getString("fw_cur_time", "");
        information.offsetTime = prefs.getString("offset_time", "");
        information.listUrl = prefs.getString("list_url", "");
        return information;
    }

    public static void saveLoginInfo(DeezerGetUserInfoItem loginInfo, String uuid) {
        prefs = WAApplication.instance.getSharedPreferences(uuid + "deezer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Clearing first drops any keys in this file other than the seven rewritten below, so the
        // file holds only this record.
        editor.clear();
        // A null field is stored as a removed key, so loadLoginInfo reads it back as an empty
        // string.
        editor.putString("user_name", loginInfo.userName);
        editor.putString("user_password", loginInfo.userPassword);
        editor.putString("access_token", loginInfo.accessToken);
        editor.putString("time", loginInfo.time);
        editor.putString("fw_cur_time", loginInfo.fwCurTime);
        editor.putString("offset_time", loginInfo.offsetTime);
        editor.putString("list_url", loginInfo.listUrl);
        editor.commit();
    }
}
