/*
 * Persists the QingTing access token in a private shared-preferences file. Only the id is kept, so
 * token type and expiry are lost across a save and load.
 */
package com.galsaza.action.qingting;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;
import com.galsaza.model.o.QingtingRef;

/**
 * QingTing tokens preferences
 */
final class TokenPreferences {

    /**
     * Opened when the class is first used, so WAApplication.instance must already be set by then.
     */
    final static SharedPreferences preferences = WAApplication.instance.getSharedPreferences("qingting_shared", Context.MODE_PRIVATE);

    public static QingtingRef loadToken() {
        QingtingRef token = new QingtingRef();
        token.id = preferences.getString("EXT_Access_Token", "");
        return token;
    }

    public static void saveToken(QingtingRef token) {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString("EXT_Access_Token", token.id);
        // commit writes synchronously on the calling thread.
        preferencesEditor.commit();
    }

}
