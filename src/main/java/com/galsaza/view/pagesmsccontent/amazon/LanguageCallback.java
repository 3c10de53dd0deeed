/*
 * Turns the device's language reply into label text on the settings activity. Three locale codes
 * map to string resources and enable the language setting. Any other reply, including "unknown
 * command" and errors, empties the label and calls setLanguageEnabled with false.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.callback.StringResponseHandler;

final class LanguageCallback extends StringResponseHandler {

    final AlexaSettingsActivity activity;

    LanguageCallback(AlexaSettingsActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        String language = null;
        // Example: "en-GB" shows alexa_language_2 and enables the setting, while "fr-FR" leaves
        // language null, so the label is cleared.
        if (text.equals("en-US")) {
            language = activity.getResources().getString(R.string.alexa_language_1);
        } else if (text.equals("en-GB")) {
            language = activity.getResources().getString(R.string.alexa_language_2);
        } else if (text.equals("de-DE")) {
            language = activity.getResources().getString(R.string.alexa_language_3);
        } else if (text.equals("unknown command")) {
            language = "";
        }
        // null and empty are treated alike, covering both unmatched replies and the explicit
        // unknown-command case.
        if (language == null || language.length() == 0) {
            AlexaSettingsActivity.setLanguageEnabled(activity, false);
            ViewUtils.setText(activity.currentLanView, "");
            return;
        }
        AlexaSettingsActivity.setLanguageEnabled(activity, true);
        ViewUtils.setText(activity.currentLanView, language);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        AlexaSettingsActivity.setLanguageEnabled(activity, false);
        ViewUtils.setText(activity.currentLanView, "");
    }
}
