/*
 * Persists the Pandora login as a single string in a private SharedPreferences file and reads it
 * back split into its parts.
 */
package com.galsaza.action.pandora;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

final class PandoraPrefs
{

    final static SharedPreferences prefs = WAApplication.instance.getSharedPreferences("pandora_shared", Context.MODE_PRIVATE);
    /**
     * Serves both as the preference key and as the separator between user, password and
     * credentials.
     */
    static String assertSplit = "#EXT_ASSERT#";

    public PandoraPrefs() {

    }

    public static void savePrefs(String user, String password, String credentials)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(assertSplit, (new StringBuilder()).append(user).append(assertSplit).append(password).append(assertSplit).append(credentials).toString());
        // commit writes to storage synchronously before returning.
        editor.commit();
    }

    public static String[] loadPrefs()
    {
        // With nothing stored, three empty strings are returned. Otherwise
        // "u#EXT_ASSERT#p#EXT_ASSERT#c" splits to ["u","p","c"]; split drops trailing empty parts,
        // so an empty credentials value leaves only two elements.
        String cacheValue = prefs.getString(assertSplit, null);
        if (cacheValue == null)
            return (new String[] {
                "", "", ""
            });
        else
            return cacheValue.split(assertSplit);
    }

}
