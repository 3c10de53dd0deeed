/*
 * Signals completion only. A successful body is not read and the ListListener gets
 * onListLoaded(null), while any HTTP failure calls onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class SilentListHandler extends AsyncHttpResponseHandler {
    final ListListener callback;

    SilentListHandler(ListListener callback) {
        this.callback = callback;
    }

    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    public final void onSuccess(int statusCode, Header[] Header, byte[] response) {
        if (this.callback != null) {
            // Listeners must accept a null list here.
            this.callback.onListLoaded(null);
        }
    }
}
