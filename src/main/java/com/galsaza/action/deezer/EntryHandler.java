/*
 * Handles the HTTP response of a Deezer entry request and hands the outcome to an EntryCallback. A
 * non-empty body is decoded with the platform default charset and passed to
 * DeezerClient.parseAndCache, together with the entry id, the user name from loginInfo and the
 * callback. An empty or null body reports a null result directly, and a failure reports onError.
 */
package com.galsaza.action.deezer;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;

import org.apache.http.Header;

final class EntryHandler extends StringResponseHandler {
    final EntryCallback listener;
    final String entryId;
    final DeezerGetUserInfoItem loginInfo;

    EntryHandler(EntryCallback listener, String entryId, DeezerGetUserInfoItem loginInfo) {
        this.listener = listener;
        this.entryId = entryId;
        this.loginInfo = loginInfo;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        Log.i("Deezer", "getEntry onFailure:" + error.getLocalizedMessage());
        if(this.listener != null) {
            this.listener.onError();
        }

    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if(responseBody != null && responseBody.length != 0) {
            String response = new String(responseBody);
            Log.i("Deezer", "getEntry onSuccess:" + response);
            // loginInfo must not be null here; only listener is null-checked.
            DeezerClient.parseAndCache(this.entryId, this.loginInfo.userName, response, this.listener);
        } else if(this.listener != null) {
            this.listener.onResult(null);
        }

    }
}
