/*
 * Maps a chosen language position to a locale tag and passes it to
 * AlexaSettingsActivity.changeLanguage.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.view.dialog.AlexaLanguageListener;

final class LocaleSelectListener implements AlexaLanguageListener {
    final AlexaSettingsActivity activity;

    LocaleSelectListener(AlexaSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguageSelected(int position) {
        // Positions 0, 1 and 2 map to "en-US", "en-GB" and "de-DE"; any other position is ignored.
        switch (position) {
            case 0:
                AlexaSettingsActivity.changeLanguage(this.activity, "en-US");
                return;
            case 1:
                AlexaSettingsActivity.changeLanguage(this.activity, "en-GB");
                return;
            case 2:
                AlexaSettingsActivity.changeLanguage(this.activity, "de-DE");
                return;
            default:
                return;
        }
    }
}
