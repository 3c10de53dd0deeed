/*
 * Sends the access and refresh tokens stored in the fragment's authInfo to its device through
 * AlexaManager, with fragment.retryHandler receiving the outcome; TokenCallback fills those
 * tokens.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.action.alexa.AlexaManager;

final class TokenRequestRunnable
    implements Runnable
{

    final AmazonLoginFailedFragment fragment;

    @Override
    public final void run()
    {
        AlexaManager.setAccessToken(fragment.device.device, fragment.authInfo.accessToken, fragment.authInfo.refreshToken, fragment.retryHandler);
    }

    TokenRequestRunnable(AmazonLoginFailedFragment amazonloginfailedfragment)
    {
        fragment = amazonloginfailedfragment;
    }
}
