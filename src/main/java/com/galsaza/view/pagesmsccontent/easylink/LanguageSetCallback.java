/*
 * Handles the device's reply after a language change was confirmed. Any reply text hides the wait
 * message and continues to loginAlexaThenFinish with the dialog's device. An error only hides the
 * message and leaves the user on the screen.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class LanguageSetCallback extends StringResponseHandler {
    final LanguageConfirmListener confirmListener;
    LanguageSetCallback(LanguageConfirmListener l) {
        confirmListener = l;
    }

    @Override
    public void onText(String result) {
        super.onText(result);
        WAApplication.instance.showMessageOnUi(confirmListener.fragment.getActivity(),false,null);
        // The reply content is not checked; any text counts as success.
        confirmListener.fragment.loginAlexaThenFinish(confirmListener.device);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        WAApplication.instance.showMessageOnUi(confirmListener.fragment.getActivity(),false,null);
    }
}
