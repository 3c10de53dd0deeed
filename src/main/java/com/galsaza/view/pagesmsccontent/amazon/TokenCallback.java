/*
 * Receives the result of exchanging the login code for tokens. Errors call refreshStatus(false) up
 * to three times, then show a toast with the code and the failed state. An "access_token" result
 * copies both tokens into the fragment's authInfo and calls retryToken to send them on.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.util.Log;

import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.server.AmazonAuthInfo;

final class TokenCallback
    implements AlexaAuthCallback
{

    final AmazonLoginFailedFragment fragment;
    private int count;

    @Override
    public final void onError(int i, Exception exception)
    {
        Log.i("AMAZON_ALEXA", (new StringBuilder("getAmazonTokenByCode onFailed ")).append(i).append(" ").append(exception.getLocalizedMessage()).toString());
        // count goes 0, 1, 2 across the first three errors, each one retrying; the fourth error
        // finds 3 and shows the failure.
        if(count < 3)
        {
            count = count + 1;
            fragment.refreshStatus(false);
            return;
        } else
        {
            WAApplication.instance.showToast(fragment.getActivity(), (new StringBuilder("Code = ")).append(i).toString());
            fragment.showLoginFailed();
            return;
        }
    }

    @Override
    public final void onResult(AmazonAuthInfo amazonauthinfo)
    {
        Log.i("AMAZON_ALEXA", "getAmazonTokenByCode onSuccess");
        // Any other kind is ignored: nothing is stored, no retry starts, and count is left as it
        // was.
        if(amazonauthinfo.kind.equals("access_token"))
        {
            count = 0;
            fragment.authInfo.accessToken = amazonauthinfo.accessToken;
            fragment.authInfo.refreshToken = amazonauthinfo.refreshToken;
            fragment.retryToken();
        }
    }

    public final void resetRetryCount()
    {
        count = 0;
    }

    TokenCallback(AmazonLoginFailedFragment amazonloginfailedfragment)
    {
        fragment = amazonloginfailedfragment;
        count = 0;
    }
}
