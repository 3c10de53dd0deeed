/*
 * Handles the device's response to storing the access token. Failures retry through
 * fragment.retryToken up to three times. Once retries run out, a toast with the status code is
 * shown along with the failed state. Success resets the counter and posts NavigateRunnable to the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class SetTokenCallback extends StringResponseHandler
{

    final AmazonLoginFailedFragment fragment;
    private int retryCount;

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        super.onFailure(i, aheader, abyte0, throwable);
        Log.i("AMAZON_ALEXA", (new StringBuilder("setAmazonAccessToken failure ")).append(i).append("  ").append(throwable.getLocalizedMessage()).toString());
        // retryCount goes 0, 1, 2 across the first three failures, and each one retries; the
        // fourth failure finds 3 and gives up.
        if(retryCount < 3)
        {
            retryCount = retryCount + 1;
            fragment.retryToken();
            return;
        } else
        {
            WAApplication.instance.showToast(fragment.getActivity(), (new StringBuilder("Code = ")).append(i).toString());
            fragment.showLoginFailed();
            return;
        }
    }

    @Override
    public final void onText(String s)
    {
        Log.i("AMAZON_ALEXA", "setTokenCallback success");
        retryCount = 0;
        System.gc();
        // Posted through the fragment's handler rather than run here, so navigation happens on the
        // handler's thread.
        fragment.handler.post(new NavigateRunnable(this));
    }

    public final void resetRetryCount()
    {
        retryCount = 0;
    }

    SetTokenCallback(AmazonLoginFailedFragment amazonloginfailedfragment)
    {
        super();
        retryCount = 0;
        fragment = amazonloginfailedfragment;
    }
}
