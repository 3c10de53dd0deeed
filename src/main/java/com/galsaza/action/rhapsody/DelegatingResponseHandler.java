/*
 * Forwards every success and failure unchanged to an optional wrapped StringResponseHandler
 * without logging or caching; with a null delegate both callbacks do nothing.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class DelegatingResponseHandler extends StringResponseHandler {


    final StringResponseHandler delegate;

    DelegatingResponseHandler(StringResponseHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] content) {
        if (delegate != null) {
            delegate.onSuccess(statusCode, headers, content);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
        if (delegate != null) {
            delegate.onFailure(statusCode, headers, content, error);
        }
    }

}
