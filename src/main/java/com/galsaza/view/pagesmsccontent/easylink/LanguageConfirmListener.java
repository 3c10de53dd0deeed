/*
 * Acts on the answer in the language-change dialog. Confirming shows a wait message and asks the
 * device to switch to the chosen tag, and LanguageSetCallback continues the flow. Cancelling only
 * closes the dialog and leaves the screen open.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.app.Dialog;
import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlexaLanguageApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.OkNewDialogListener;

final class LanguageConfirmListener implements OkNewDialogListener {
    final LanguageChooseFragment fragment;
    final String language;
    final DeviceItem device;

    LanguageConfirmListener(LanguageChooseFragment f, String s, DeviceItem d) {
        fragment = f;
        language = s;
        device = d;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // With an empty tag nothing is sent and the dialog just closes.
        if (!TextUtils.isEmpty(language)) {
            final WAApplication app = WAApplication.instance;
            app.showMessageOnUi(fragment.getActivity(), true, fragment.getActivity().getString(R.string.Please_wait));
            AlexaLanguageApi.setAlexaLanguage(device,
                    language,
                    new LanguageSetCallback(this));
        }
        // The dialog closes at once, without waiting for the device's reply.
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
