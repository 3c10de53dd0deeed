/*
 * Handles a response the same way EntryHandler does, but for loads that carry a refresh flag,
 * which is passed back unchanged in every LoadCallback call. A non-empty body goes to
 * DeezerClient.parseAndCacheAsync along with the entry id, the user name and the listener. An
 * empty or null body yields onResult(null, refresh). A failure yields onError(refresh) and is
 * logged after the callback has run.
 */
package com.galsaza.action.deezer;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;

import org.apache.http.Header;

final class TrackEntryHandler extends StringResponseHandler {
    final LoadCallback listener;
    final boolean refresh;
    final String entryId;
    final DeezerGetUserInfoItem loginInfo;

    TrackEntryHandler(LoadCallback listener, boolean refresh, String entryId, DeezerGetUserInfoItem loginInfo) {
        this.listener = listener;
        this.refresh = refresh;
        this.entryId = entryId;
        this.loginInfo = loginInfo;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        if(this.listener != null) {
            this.listener.onError(this.refresh);
        }

        Log.i("Deezer", "getEntry1 onFailure:" + error.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if(responseBody != null && responseBody.length != 0) {
            String response = new String(responseBody);
            Log.i("Deezer", "getEntry1 onSuccess:" + response);
            // loginInfo must not be null here; only listener is null-checked.
            DeezerClient.parseAndCacheAsync(this.entryId, this.loginInfo.userName, response, this.refresh, this.listener);
        } else if(this.listener != null) {
            this.listener.onResult(null, this.refresh);
        }

    }
}
