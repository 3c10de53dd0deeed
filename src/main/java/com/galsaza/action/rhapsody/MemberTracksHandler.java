/*
 * Handles the reply listing a member's tracks. Its bytes are cached in RhapsodyDbCache under the
 * caller's key with the username in mimeType, then parsed by MusicServiceApi.parseTracks into the
 * ListCallback. Failures go to callback.onError, and neither path logs.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.List;

import org.apache.http.Header;

final class MemberTracksHandler extends StringResponseHandler {


    final ListCallback callback;
    final String cacheKey;
    /**
     * Only its username is used, as the cache entry's mimeType.
     */
    final RhapsodyGetUserInfoItem item;

    MemberTracksHandler(ListCallback callback, String cacheKey, RhapsodyGetUserInfoItem item) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.item = item;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body with a callback present reports a null list without caching.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else {

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = item.username;
            RhapsodyDbCache.getInstance().saveContent(cache);
            // Parsing follows the cache write, so the bytes are kept whatever the parse yields.
            MusicServiceApi.parseTracks(new String(responseBody), callback);


        }


    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable);
        }
    }

}
