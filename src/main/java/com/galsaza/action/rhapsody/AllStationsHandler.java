/*
 * Handles the reply listing the programmed stations in the user's library. A reply with a body is
 * logged, cached in RhapsodyDbCache under the caller's key with the username in mimeType, and
 * parsed by MusicServiceApi.parseStations into the ListCallback; failures go to callback.onError.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.List;

import org.apache.http.Header;

final class AllStationsHandler extends StringResponseHandler {


    final ListCallback callback;
    final String cacheKey;
    /**
     * Supplies the username written into the cache entry's mimeType.
     */
    final RhapsodyGetUserInfoItem item;

    AllStationsHandler(ListCallback callback, String cacheKey, RhapsodyGetUserInfoItem item) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.item = item;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body reports a null list; when there is also no callback, the else-if's body
        // check makes the call do nothing.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else if (responseBody != null) {
            Log.i("RHAPSODY", "getAllProgrammedStationsInLibrary onSuccess: " + new String(responseBody));

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = item.username;
            RhapsodyDbCache.getInstance().saveContent(cache);
            MusicServiceApi.parseStations(new String(responseBody), callback);


        }


    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }
    }

}
