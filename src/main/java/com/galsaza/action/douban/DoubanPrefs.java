/*
 * Stores both Douban credentials as one delimited string under a single key of the douban_shared
 * preference file, which is opened when the class first loads.
 */
package com.galsaza.action.douban;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

final class DoubanPrefs {
    static final SharedPreferences prefs = WAApplication.instance.getSharedPreferences("douban_shared", Context.MODE_PRIVATE);

    public static void saveCredentials(String userName, String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("#EXT_ASSERT#", userName + "#EXT_ASSERT#" + password + "#EXT_ASSERT#");
        editor.commit();
    }

    public static String[] loadCredentials() {
        String savedString = prefs.getString("#EXT_ASSERT#", null);
        // For example, "bob#EXT_ASSERT#pw#EXT_ASSERT#" splits into {"bob", "pw"}. Because split
        // drops trailing empty strings, an empty password gives a one-element array.
        return savedString == null ? new String[]{"", ""} : savedString.split("#EXT_ASSERT#");
    }
}
