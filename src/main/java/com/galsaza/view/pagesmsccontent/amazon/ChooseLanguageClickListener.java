/*
 * Handles taps on the three language buttons of ChooseLanguageFragment. A tap on the language the
 * device already reports goes straight to the next setup step. Any other choice opens a
 * confirmation dialog whose LanguageConfirmListener carries the chosen locale code.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.OkNewDialog;

final class ChooseLanguageClickListener
    implements android.view.View.OnClickListener
{

    final ChooseLanguageFragment fragment;

    @Override
    public final void onClick(View view)
    {
        // Taps are ignored while the fragment is detached or before its device state has been set.
        if(fragment.getActivity() != null && fragment.deviceInfo != null)
        {
            // A view that matches none of the three buttons leaves both strings empty. If
            // selectedLocale is still empty, that counts as a match and routes onward. Otherwise
            // the dialog opens, and its confirm sends nothing.
            String s = "";
            String languageName = "";
            if(view == fragment.enButton)
            {
                s = "en-US";
                languageName = fragment.enButton.getText().toString();
            } else
            if(view == fragment.gbButton)
            {
                s = "en-GB";
                languageName = fragment.gbButton.getText().toString();
            } else
            if(view == fragment.deButton)
            {
                s = "de-DE";
                languageName = fragment.deButton.getText().toString();
            }
            // selectedLocale holds the code the device reported through LanguageQueryCallback. For
            // example, tapping the en-GB button while it holds "en-GB" skips the dialog.
            if(s.equals(fragment.selectedLocale))
            {
                fragment.routeToAddStep(fragment.deviceInfo.device);
            } else
            {
                OkNewDialog oknewdialog = new OkNewDialog(fragment.getActivity());
                oknewdialog.setTitleText(fragment.resources.getString(R.string.choose_language_notice2));
                // The notice string is a format whose argument is the button's visible label, not
                // the locale code.
                oknewdialog.setAlias(String.format(fragment.resources.getString(R.string.choose_language_notice3), new Object[] {
                    languageName
                }));
                oknewdialog.setButtonTexts(fragment.resources.getString(R.string.Cancel_Alexa), fragment.resources.getString(R.string.choose_language_notice4));
                oknewdialog.listener = new LanguageConfirmListener(fragment, s);
                oknewdialog.show();
                return;
            }
        }
    }

    ChooseLanguageClickListener(ChooseLanguageFragment choooselanguagefragment)
    {
        fragment = choooselanguagefragment;
    }
}
