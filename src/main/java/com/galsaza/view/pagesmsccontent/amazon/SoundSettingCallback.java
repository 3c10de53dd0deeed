/*
 * Handles the device's sound-setting reply for the settings activity. The text is logged and
 * passed to updateSoundSetting, while an error hides the sound setting instead.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class SoundSettingCallback extends StringResponseHandler {

    final AlexaSettingsActivity activity;

    SoundSettingCallback(AlexaSettingsActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        Log.i("AMAZON_ALEXA", "getDeviceAlexaSound onSuccess:" + text);
        AlexaSettingsActivity.updateSoundSetting(activity, text);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        AlexaSettingsActivity.hideSoundSetting(activity);
    }
}
