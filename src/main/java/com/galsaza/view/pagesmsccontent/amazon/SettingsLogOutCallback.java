/*
 * Reacts to a logout request made from AlexaSettingsActivity. On success and on error alike, it
 * calls the activity's refreshLanguage and hides the loading message, so the settings screen is
 * refreshed whatever the outcome.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class SettingsLogOutCallback extends StringResponseHandler {
    private AlexaSettingsActivity activity;

    SettingsLogOutCallback(AlexaSettingsActivity alexaSettingsActivity) {
        this.activity = alexaSettingsActivity;
    }

    public final void onText(String text) {
        super.onText(text);
        AlexaSettingsActivity.refreshLanguage(this.activity);
        WAApplication.instance.showMessageOnUi(this.activity, false, null);
    }

    public final void onError(Throwable error) {
        super.onError(error);
        AlexaSettingsActivity.refreshLanguage(this.activity);
        WAApplication.instance.showMessageOnUi(this.activity, false, null);
    }
}
