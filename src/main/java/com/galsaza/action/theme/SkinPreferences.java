/*
 * Reads and writes skin settings (type, package name and apk path) in the private
 * "skin_sharedPref" preferences of WAApplication.instance, so that instance must be set before any
 * call. Each save writes a single key and uses commit, which finishes the write before returning.
 */
package com.galsaza.action.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

import java.io.Serializable;

public final class SkinPreferences implements Serializable
{
    public static String copyStatesKey = "apk_copy_states";

    public static int getSkinType()
    {
        WAApplication app = WAApplication.instance;
        // Returns 0 when no skin type has been saved yet.
        return app.getSharedPreferences("skin_sharedPref", Context.MODE_PRIVATE).getInt("skin_type", 0);
    }

    public static void saveSkinPackName(String packName)
    {
        WAApplication app = WAApplication.instance;
        SharedPreferences.Editor editor = app.getSharedPreferences("skin_sharedPref", Context.MODE_PRIVATE).edit();
        editor.putString("skin_packname", packName);
        // commit blocks the calling thread while it writes; apply would write asynchronously
        // instead.
        editor.commit();
    }

    public static void saveSkinPath(String path)
    {
        WAApplication app = WAApplication.instance;
        SharedPreferences.Editor editor = app.getSharedPreferences("skin_sharedPref", Context.MODE_PRIVATE).edit();
        editor.putString("skin_path", path);
        editor.commit();
    }

    public static void saveSkinType(int type)
    {
        WAApplication app = WAApplication.instance;
        SharedPreferences.Editor editor = app.getSharedPreferences("skin_sharedPref", Context.MODE_PRIVATE).edit();
        editor.putInt("skin_type", type);
        editor.commit();
    }
}
