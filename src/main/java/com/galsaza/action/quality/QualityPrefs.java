/*
 * Persists a stream-quality choice in the private preferences file "qualityName" under the key
 * "qualityIndex" and reads it back as a StreamQuality value. The setter stores its argument minus
 * one, and the getter uses the stored number directly as an index into StreamQuality.levels(), so
 * the two must stay paired. A first read with no stored key writes a region-dependent default
 * before returning it.
 */
package com.galsaza.action.quality;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.utils.LocaleUtils;

public final class QualityPrefs {

    /**
     * Without a context or a preferences object it returns SMOOTH and touches no storage.
     */
    public static int getQualityIndex(Context context) {
        if (context == null) {
            return org.teleal.cling.support.c.a.e.StreamQuality.SMOOTH;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("qualityName", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return org.teleal.cling.support.c.a.e.StreamQuality.SMOOTH;
        }
        // commit() writes synchronously, so the default is stored before returning and every later
        // read takes the levels() path below.
        if (!sharedPreferences.contains("qualityIndex")) {
            if (LocaleUtils.isChinaRegion()) {
                sharedPreferences.edit().putInt("qualityIndex", org.teleal.cling.support.c.a.e.StreamQuality.HIGH - 1).commit();
                return org.teleal.cling.support.c.a.e.StreamQuality.HIGH;
            } else {
                sharedPreferences.edit().putInt("qualityIndex", org.teleal.cling.support.c.a.e.StreamQuality.STANDARD - 1).commit();
                return org.teleal.cling.support.c.a.e.StreamQuality.STANDARD;
            }
        }
        int i = sharedPreferences.getInt("qualityIndex", org.teleal.cling.support.c.a.e.StreamQuality.STANDARD - 1);
        // The stored value indexes StreamQuality.levels(), so a stored 2 returns levels()[2].
        return org.teleal.cling.support.c.a.e.StreamQuality.levels()[i];
    }

    public static void setQualityIndex(Context context, int qualityIndex) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("qualityName", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                // Stored one lower than given, e.g. passing 3 stores 2, matching the offset the
                // default branch writes.
                sharedPreferences.edit().putInt("qualityIndex", qualityIndex - 1).commit();
            }
        }
    }
}
