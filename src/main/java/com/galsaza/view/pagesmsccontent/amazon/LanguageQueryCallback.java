/*
 * Handles the device's reply to the current-language query started in
 * ChooseLanguageFragment.onActivityCreated. The wait message is hidden on both reply and error.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class LanguageQueryCallback extends StringResponseHandler
{

    final ChooseLanguageFragment fragment;

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
        // On error, selectedLocale keeps its previous value and no button is highlighted.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onText(String s)
    {
        super.onText(s);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // A null reply changes nothing. Any other text is stored even if it is none of the three
        // codes; then no button is highlighted, and every tap opens the confirmation dialog.
        if(s != null)
        {
            fragment.selectedLocale = s;
            // Message codes select the button to highlight
            if(s.equals("en-US"))
                fragment.languageHandler.sendEmptyMessage(1);
            else
            if(s.equals("en-GB"))
                fragment.languageHandler.sendEmptyMessage(2);
            else
            if(s.equals("de-DE"))
            {
                fragment.languageHandler.sendEmptyMessage(3);
                return;
            }
        }
    }

    LanguageQueryCallback(ChooseLanguageFragment choooselanguagefragment)
    {
        fragment = choooselanguagefragment;
    }
}
