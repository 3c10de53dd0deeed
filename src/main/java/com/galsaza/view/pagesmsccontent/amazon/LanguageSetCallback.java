/*
 * Completes a language change sent by LanguageConfirmListener. It hides the wait message and,
 * after any text reply, moves on to the next setup step.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class LanguageSetCallback extends StringResponseHandler
{

    final LanguageConfirmListener listener;

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
        // On error only the wait message is hidden, so the user stays on the language page.
        WAApplication.instance.showMessageOnUi(listener.fragment.getActivity(), false, null);
    }

    @Override
    public final void onText(String s)
    {
        super.onText(s);
        WAApplication.instance.showMessageOnUi(listener.fragment.getActivity(), false, null);
        // The reply text is not checked; any answer is treated as success, and routeToAddStep
        // decides whether a page opens.
        listener.fragment.routeToAddStep(listener.fragment.deviceInfo.device);
    }

    LanguageSetCallback(LanguageConfirmListener languageconfirmlistener)
    {
        listener = languageconfirmlistener;
    }
}
