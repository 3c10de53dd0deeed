package com.galsaza.view.pagesmsccontent.amazon;

import android.widget.TextView;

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
        // Only the logging-in path updates the status text and button states. User info is fetched
        // again in both cases.
        if(loggingIn)
        {
            ViewUtils.setText((TextView)fragment.statusText, (CharSequence)fragment.loggingInMessage);
            AmazonLoginFailedFragment.updateLoginState(fragment, false, false);
            AmazonLoginFailedFragment.updateRetryState(fragment);
        }
        AlexaManager.fetchUserInfo(fragment.deviceConfig, fragment.authInfo.userId, fragment.loginAction);
    }

    TokenUpdateRunnable(AmazonLoginFailedFragment amazonloginfailedfragment, boolean flag)
    {
        fragment = amazonloginfailedfragment;
        loggingIn = flag;
    }
}
