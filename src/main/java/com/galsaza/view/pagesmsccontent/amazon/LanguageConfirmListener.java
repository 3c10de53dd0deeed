/*
 * Handles the language confirmation dialog opened by ChooseLanguageClickListener. It holds the
 * fragment and the chosen locale code.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.app.Dialog;
import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.OkNewDialogListener;

final class LanguageConfirmListener
    implements OkNewDialogListener
{

    final ChooseLanguageFragment fragment;
    final String language;

    @Override
    public final void onCancel(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public final void onConfirm(Dialog dialog)
    {
        // An empty code, from a tap that matched no button, sends nothing. Otherwise a wait
        // message is shown and the code goes to the device's IP, with LanguageSetCallback hiding
        // the message afterwards. The dialog closes in both cases.
        if(!TextUtils.isEmpty(language))
        {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getActivity().getString(R.string.Please_wait));
            AlexaManager.setLanguage(fragment.deviceInfo.device.ip, language, new LanguageSetCallback(this));
        }
        dialog.dismiss();
    }

    LanguageConfirmListener(ChooseLanguageFragment choooselanguagefragment, String s)
    {
        fragment = choooselanguagefragment;
        language = s;
    }
}
