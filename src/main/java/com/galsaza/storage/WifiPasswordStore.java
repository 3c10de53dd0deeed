/*
 * Keeps string values by key in a private SharedPreferences file named wifipwd; getValue returns
 * null for a missing key, and putValue writes with commit, which saves synchronously before
 * returning.
 */
package com.galsaza.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class WifiPasswordStore {

    private SharedPreferences prefs;

    public WifiPasswordStore(Context context) {
        prefs = context.getSharedPreferences("wifipwd", Context.MODE_PRIVATE);
    }

    public final String getValue(String key) {
        return prefs.getString(key, null);
    }

    public final void putValue(String key, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
