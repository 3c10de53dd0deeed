/*
 * Handles a tap on any of LanguageChooseFragment's three language buttons. It maps the tapped
 * button to a language tag and its label. Picking the language the device already uses goes
 * straight to loginAlexaThenFinish; any other choice opens an OkNewDialog whose
 * LanguageConfirmListener sets the new language first.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.OkNewDialog;

final class LanguageClickListener implements View.OnClickListener {
    final LanguageChooseFragment fragment;

    LanguageClickListener(LanguageChooseFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        String language = "";
        String languageName = "";
        // Taps are ignored while the fragment is detached or no device is selected.
        if (fragment.getActivity() == null)
            return;
        final DeviceItem deviceItem = WAApplication.instance.selectedDevice;
        if (deviceItem == null)
            return;
        // Buttons are matched by identity, so a view other than the three leaves language empty.
        if (v == fragment.usButton) {
            language = "en-US";
            languageName = fragment.usButton.getText().toString();
        } else if (v == fragment.gbButton) {
            language = "en-GB";
            languageName = fragment.gbButton.getText().toString();
        } else if (v == fragment.deButton) {
            language = "de-DE";
            languageName = fragment.deButton.getText().toString();
        }


        // Example: the device replied "en-GB" and gbButton is tapped, so the tags match and no
        // dialog appears; tapping usButton instead opens the dialog with usButton's label in its
        // message.
        if (language.equals(fragment.selectedLanguage)) {
            fragment.loginAlexaThenFinish(deviceItem);
        } else {
            final OkNewDialog dialog = new OkNewDialog(fragment.getActivity());
            dialog.setTitleText(WAApplication.instance.getString(R.string.choose_language_notice2));
            // The notice3 string is a format pattern that receives the button label.
            dialog.setAlias(String.format(WAApplication.instance.getResources().getString(R.string.choose_language_notice3), languageName));
            dialog.setButtonTexts(WAApplication.instance.getString(R.string.Cancel_Alexa),
                    WAApplication.instance.getString(R.string.choose_language_notice4));
            dialog.listener = new LanguageConfirmListener(fragment, language, deviceItem);
            dialog.show();
        }
    }
}
