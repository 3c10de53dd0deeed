/*
 * Handles the device's reply to the language query from LanguageChooseFragment.onActivityCreated.
 * Both outcomes hide the wait message. Reply text is stored in selectedLanguage, and the three
 * known tags are sent to handler as code 1, 2 or 3 to mark their button.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class LanguageFetchCallback extends StringResponseHandler {
    final LanguageChooseFragment fragment;

    LanguageFetchCallback(LanguageChooseFragment f) {
        fragment = f;
    }

    @Override
    public void onText(String result) {
        super.onText(result);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(),false,null);
        if(null != result)
        {
            // Any non-null reply is stored, even one that matches no button, and later taps
            // compare against it as it stands.
            fragment.selectedLanguage = result;
            if (result.equals("en-US")) {
                fragment.handler.sendEmptyMessage(1);
            }else if(result.equals("en-GB")){
                fragment.handler.sendEmptyMessage(2);
            }else if(result.equals("de-DE")){
                fragment.handler.sendEmptyMessage(3);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // On error selectedLanguage stays empty, so every later tap asks for confirmation.
        super.onError(error);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(),false,null);
    }
}
