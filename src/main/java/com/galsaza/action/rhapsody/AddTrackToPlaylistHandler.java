/*
 * Logs the reply to an add-track-to-playlist request and passes success and failure through
 * unchanged to an optional wrapped StringResponseHandler, which can be null.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class AddTrackToPlaylistHandler extends StringResponseHandler {


    final StringResponseHandler delegate;

    AddTrackToPlaylistHandler(StringResponseHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {

        // A null body is logged as an empty string; otherwise the bytes are decoded with the
        // platform default charset only for the log line.
        Log.i("RHAPSODY", "addTrackToPlaylistInLibrary onSuccess: " + (responseBody == null ? "" : new String(responseBody)));

        // Forwarding keeps the raw bytes, so any parsing is left to the delegate.
        if (delegate != null) {
            delegate.onSuccess(statusCode, header, responseBody);
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        Log.i("RHAPSODY", "addTrackToPlaylistInLibrary onFailure: " + throwable.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, header, responseBody, throwable);
        }
    }

}
