/*
 * Logs the reply to a playlist reorder request and forwards success and failure unchanged to an
 * optional wrapped StringResponseHandler.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class UpdatePlaylistOrderHandler extends StringResponseHandler {


    final StringResponseHandler delegate;

    UpdatePlaylistOrderHandler(StringResponseHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {

        // A null body is logged as an empty string; otherwise the bytes are decoded with the
        // platform default charset only for logging.
        Log.i("RHAPSODY", "updateReorderPlaylistInLibrary onSuccess: " + (responseBody == null ? "" : new String(responseBody)));

        // The delegate receives the original status, headers and raw bytes.
        if (delegate != null) {
            delegate.onSuccess(statusCode, header, responseBody);
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        Log.i("RHAPSODY", "updateReorderPlaylistInLibrary onFailure: " + throwable.getMessage());
        if (delegate != null) {
            delegate.onFailure(statusCode, header, responseBody, throwable);
        }
    }

}
