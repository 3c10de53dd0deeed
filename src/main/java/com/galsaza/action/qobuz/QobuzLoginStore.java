/*
 * Saves and loads account details in two preference files per key prefix. One holds login info
 * (name and password), and the other holds user info (username, password, auth token and id). Each
 * file name is String.valueOf(s) followed by a fixed suffix, so each distinct s gets its own pair
 * of files. Both kinds of data use Genre from com.galsaza.model.data as their container.
 */
package com.galsaza.action.qobuz;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;
import com.galsaza.model.data.Genre;

final class QobuzLoginStore
{

    private static SharedPreferences preferences;

    public static Genre loadLoginInfo(String s)
    {
        // For example, s = "abc" opens the file "abclocal qobuz login info", and a null s becomes
        // the prefix "null".
        preferences = WAApplication.instance.getSharedPreferences((new StringBuilder(String.valueOf(s))).append("local qobuz login info").toString(), Context.MODE_PRIVATE);
        Genre loginInfo = new Genre();
        // Login info is kept in the name field, not in username. Missing keys read back as empty
        // strings.
        loginInfo.name = preferences.getString("username", "");
        loginInfo.password = preferences.getString("password", "");
        return loginInfo;
    }

    public static void saveLoginInfo(Genre userInfo, String s)
    {
        preferences = WAApplication.instance.getSharedPreferences((new StringBuilder(String.valueOf(s))).append("local qobuz login info").toString(), Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        // clear() removes every key in this file before the new values are written, and commit()
        // writes synchronously.
        editor.clear();
        editor.putString("username", userInfo.name);
        editor.putString("password", userInfo.password);
        editor.commit();
    }

    public static Genre loadUserInfo(String s)
    {
        preferences = WAApplication.instance.getSharedPreferences((new StringBuilder(String.valueOf(s))).append("local qobuz user info").toString(), Context.MODE_PRIVATE);
        Genre userInfo = new Genre();
        userInfo.username = preferences.getString("username", "");
        userInfo.password = preferences.getString("password", "");
        userInfo.authToken = preferences.getString("auth_token", "");
        // The stored "guid" key maps to the id field.
        userInfo.id = preferences.getString("guid", "");
        return userInfo;
    }

    public static void saveUserInfo(Genre userInfo, String s)
    {
        preferences = WAApplication.instance.getSharedPreferences((new StringBuilder(String.valueOf(s))).append("local qobuz user info").toString(), Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.putString("username", userInfo.username);
        editor.putString("password", userInfo.password);
        editor.putString("auth_token", userInfo.authToken);
        editor.putString("guid", userInfo.id);
        editor.commit();
    }
}
