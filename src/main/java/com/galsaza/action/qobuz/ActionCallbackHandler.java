/*
 * Adapts an asynchronous HTTP response to a ListListener and reports only whether the request
 * succeeded, because the response body is ignored on both paths.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class ActionCallbackHandler extends AsyncHttpResponseHandler
{

	final ListListener callback;

    ActionCallbackHandler(ListListener listlistener)
    {
        super();
        callback = listlistener;
    }

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        if (callback != null)
        {
            callback.onError();
        }
    }

    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        if (callback != null)
        {
            // Null is passed in place of a parsed list, so the listener has to treat a null list
            // as success.
            callback.onListLoaded(null);
        }
    }
}
