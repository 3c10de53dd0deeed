/*
 * Keeps two SharedPreferences files per device, named by the device uuid followed by
 * "tidal_login_info" or "tidal_login_status". The login-info file stores country code and
 * username, and the status file stores username, user id and session id. getActiveLoginStatus
 * reads the status of the application's active device. Every method is static, so the singleton
 * instance carries no state.
 */
package com.galsaza.action.tidal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.tidal.BaseItem;
import com.galsaza.model.tidal.TidalLoginInfo;
import com.galsaza.model.tidal.TidalUserInfo;

/**
 * Stores Tidal login data per device in shared preferences.
 */
public final class TidalAccount
{
    private static TidalAccount instance = null;

    public static void saveLoginInfo(final String uuid, final BaseItem item)
    {
        // With uuid "dev1" the file is "dev1tidal_login_info", so each device keeps its own
        // values.
        SharedPreferences preferences = WAApplication.instance.getSharedPreferences(uuid + "tidal_login_info", Context.MODE_PRIVATE);
        Editor edit = preferences.edit();
        // These casts throw ClassCastException unless item is a TidalLoginInfo.
        edit.putString("COUNTRYCODE", ((TidalLoginInfo) item).countryCode);
        edit.putString("LOC_USERNAME", ((TidalLoginInfo) item).username);
        // Any stored password is removed, so after a save loadLoginInfo returns the default empty
        // password.
        edit.remove("LOC_USERPWD");
        edit.commit();
    }

    public static BaseItem loadLoginInfo(final String uuid)
    {
        SharedPreferences preferences = WAApplication.instance.getSharedPreferences(uuid + "tidal_login_info", Context.MODE_PRIVATE);
        TidalLoginInfo result = new TidalLoginInfo();
        result.countryCode = preferences.getString("COUNTRYCODE", "");
        result.username = preferences.getString("LOC_USERNAME", "");
        result.password = preferences.getString("LOC_USERPWD", "");
        return result;
    }

    public static void saveLoginStatus(final String uuid, final TidalUserInfo info)
    {
        // Writes only when some device is active, although the file is chosen by the uuid
        // argument.
        if (WAApplication.instance.activeDevice != null)
        {
            SharedPreferences preferences = WAApplication.instance.getSharedPreferences(uuid + "tidal_login_status", Context.MODE_PRIVATE);
            Editor edit = preferences.edit();
            edit.putString("USER_NAME", info.username);
            edit.putString("USER_ID", info.userId);
            edit.putString("SESSION_ID", info.sessionId);
            edit.commit();
        }
    }

    public static TidalUserInfo loadLoginStatus(final String uuid)
    {
        TidalUserInfo result = null;
        // A null uuid gives null. Otherwise an object is always returned, with empty strings for
        // keys never saved.
        if (uuid == null)
        {
            return result;
        }
        SharedPreferences preferences = WAApplication.instance.getSharedPreferences(uuid + "tidal_login_status", Context.MODE_PRIVATE);
        result = new TidalUserInfo();
        result.username = preferences.getString("USER_NAME", "");
        result.userId = preferences.getString("USER_ID", "");
        result.sessionId = preferences.getString("SESSION_ID", "");
        return result;
    }

    public static TidalAccount getInstance()
    {
        if (instance == null)
        {
            instance = new TidalAccount();
        }

        return instance;
    }

    /**
     * Returns null when no device is active.
     */
    public static TidalUserInfo getActiveLoginStatus()
    {
        DeviceItem item = WAApplication.instance.activeDevice;
        if (item == null)
        {
            return null;
        }

        return loadLoginStatus(item.uuid);
    }
}
