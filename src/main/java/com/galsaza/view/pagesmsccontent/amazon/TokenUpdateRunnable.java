package com.galsaza.view.pagesmsccontent.amazon;

import com.skin.ViewUtils;
import com.galsaza.action.alexa.AlexaManager;

final class TokenUpdateRunnable
    implements Runnable
{

    final AmazonLoginFailedFragment fragment;
    final boolean loggingIn;

    @Override
    public final void run()
    {
        // Only the logging-in path updates the status text and button states. The authorization
        // code is exchanged for the tokens in both cases.
        if(loggingIn)
        {
            ViewUtils.setText(fragment.statusText, (CharSequence)fragment.loggingInMessage);
            fragment.setButtonsState(false, false);
            new ShowSpinnerTask(fragment).run();
        }
        AlexaManager.requestAccessToken(fragment.deviceConfig, fragment.authInfo.code, fragment.loginAction);
    }

    TokenUpdateRunnable(AmazonLoginFailedFragment amazonloginfailedfragment, boolean flag)
    {
        fragment = amazonloginfailedfragment;
        loggingIn = flag;
    }
}
