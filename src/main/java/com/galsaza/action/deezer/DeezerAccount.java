/*
 * Gives callers static access to Deezer login data that is kept separately for each playback
 * device. Login info and credentials are read and written through DeezerStorage. The login-info
 * methods first look up the active device's uuid. When there is no active device or its uuid is
 * empty, they store nothing or return null.
 */
package com.galsaza.action.deezer;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;

public final class DeezerAccount {
    /**
     * Created eagerly as a single instance, but every other method here is static and does not use
     * it.
     */
    private static final DeezerAccount instance = new DeezerAccount();

    private DeezerAccount() {
    }

    public static DeezerAccount getInstance() {
        return instance;
    }

    public static void saveLoginInfo(DeezerGetUserInfoItem loginInfo) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if(device != null) {
            String uuid = device.playerStatus.getUuid();
            if(uuid != null && uuid.length() != 0) {
                DeezerStorage.saveLoginInfo(loginInfo, uuid);
            }
        }

    }

    public static DeezerGetUserInfoItem getLoginInfo() {
        DeezerGetUserInfoItem loginInfo = null;
        DeviceItem device = WAApplication.instance.activeDevice;
        if(device != null) {
            String uuid = device.playerStatus.getUuid();
            if(uuid != null && uuid.length() != 0) {
                loginInfo = DeezerStorage.loadLoginInfo(uuid);
            }
        }

        return loginInfo;
    }

    public static void saveCredentials(String userName, String password) {
        DeezerStorage.saveCredentials(userName, password);
    }

    public static DeezerGetUserInfoItem getCredentials() {
        return DeezerStorage.loadCredentials();
    }
}
