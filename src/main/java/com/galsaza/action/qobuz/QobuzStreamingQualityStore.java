/*
 * Stores one integer setting in the private "Qobuz_Streaming_Quality" preferences file and reads
 * it back. The value defaults to 2 when it was never set.
 */
package com.galsaza.action.qobuz;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

final class QobuzStreamingQualityStore
{
    private static SharedPreferences preferences;

    public static int getStreamingQuality()
    {
        preferences = WAApplication.instance.getSharedPreferences("Qobuz_Streaming_Quality", Context.MODE_PRIVATE);
        return preferences.getInt("streaming_quality", 2);
    }

    public static void setStreamingQuality(int quality)
    {
        preferences = WAApplication.instance.getSharedPreferences("Qobuz_Streaming_Quality", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        // Clearing first leaves streaming_quality as the only key in the file, and commit() writes
        // synchronously.
        editor.clear();
        editor.putInt("streaming_quality", quality);
        editor.commit();
    }
}
