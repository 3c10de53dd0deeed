/*
 * Logs the reply to a check of whether a track is a favorite and forwards success and failure
 * unchanged to an optional wrapped StringResponseHandler.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class CheckFavoriteHandler extends StringResponseHandler {


    final StringResponseHandler delegate;

    CheckFavoriteHandler(StringResponseHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {

        // A null body is logged as the text "null"; the bytes themselves are forwarded undecoded.
        Log.i("RHAPSODY", "checkIfTrackIsFavorite onSuccess: " + (responseBody == null ? "null" : new String(responseBody)));

        // Any reading of the answer is left to the delegate, which receives the raw status,
        // headers and body.
        if (delegate != null) {
            delegate.onSuccess(statusCode, header, responseBody);
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        Log.i("RHAPSODY", "checkIfTrackIsFavorite onFailure: " + throwable.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, header, responseBody, throwable);
        }
    }

}
