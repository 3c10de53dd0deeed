/*
 * Reports only the outcome of a request. On success the body is ignored and onListLoaded receives
 * null, and on HTTP failure the ListListener's onError is called.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class SilentListHandlerB extends AsyncHttpResponseHandler {
    final ListListener callback;

    SilentListHandlerB(ListListener callback) {
        this.callback = callback;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        if (this.callback != null) {
            // The list passed here is always null.
            this.callback.onListLoaded(null);
        }
    }
}
