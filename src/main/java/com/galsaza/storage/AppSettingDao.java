/*
 * Stores one help-display flag as "1" or "0" in tb_appsetting, deleting every row before
 * inserting, so each call leaves a single row holding the new value.
 */
package com.galsaza.storage;

import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;

public final class AppSettingDao {

    public static void setSpotifyHelpShow(boolean isShow) {
        WAApplication app = WAApplication.instance;
        SQLiteDatabase database = app.database;
        database.execSQL("delete from tb_appsetting");
        String show = isShow ? "1" : "0";
        database.execSQL("insert into tb_appsetting(spotifyhelpshow) values(?)", new Object[]{show});
    }
}
