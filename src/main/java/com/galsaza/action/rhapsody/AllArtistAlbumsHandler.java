/*
 * Handles the reply listing an artist's albums in the library. A non-empty reply is cached in
 * RhapsodyDbCache under the given key, tagged with the user's username in the mimeType field, then
 * parsed by MusicServiceApi.parseAlbumsOnly, the same parser used for the full album list, which
 * delivers results to the ListCallback.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.List;

import org.apache.http.Header;

final class AllArtistAlbumsHandler extends StringResponseHandler {


    final ListCallback callback;
    final String cacheKey;
    /**
     * Supplies only the username stored with the cache entry.
     */
    final RhapsodyGetUserInfoItem item;

    AllArtistAlbumsHandler(ListCallback callback, String cacheKey, RhapsodyGetUserInfoItem item) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.item = item;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body with a callback present yields onLoaded(null); failures skip logging and go
        // straight to onError.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else {
            Log.i("RHAPSODY", "getAllArtistAlbumsInLibrary onSuccess: " + new String(responseBody));

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = item.username;
            RhapsodyDbCache.getInstance().saveContent(cache);
            MusicServiceApi.parseAlbumsOnly(new String(responseBody), callback);


        }


    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }
    }

}
