/*
 * Forwards the device's reply to the set-access-token command to the caller's handler once the
 * base handler has processed it.
 */
package com.galsaza.action.alexa;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class AccessTokenHandler extends StringResponseHandler {
    final StringResponseHandler callback;
    AccessTokenHandler(StringResponseHandler callback) {
        this.callback = callback;
    }


    @Override
    public final void onText(String text) {
        {
            super.onText(text);
            // A null callback is allowed, and then only the base class sees the reply.
            if (callback != null) {
                callback.onText(text);
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        {
            // Failures pass through with the same status, headers, body and error.
            super.onFailure(statusCode, headers, responseBody, error);
            if (callback != null) {
                callback.onFailure(statusCode, headers, responseBody, error);
            }
        }
    }
}
