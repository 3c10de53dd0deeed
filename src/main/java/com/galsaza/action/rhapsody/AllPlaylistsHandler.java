/*
 * Handles the reply listing every playlist in the user's library. Its bytes are cached in
 * RhapsodyDbCache under the given key and tagged with the username in mimeType, then the text goes
 * to MusicServiceApi.parsePlaylists, which reports to the ListCallback. A failed request is logged
 * with its localized message and passed to callback.onError.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.List;

import org.apache.http.Header;

final class AllPlaylistsHandler extends StringResponseHandler {



    final ListCallback callback;
    final String cacheKey;
    /**
     * Only its username is used, as the cache entry's mimeType.
     */
    final RhapsodyGetUserInfoItem item;

    AllPlaylistsHandler(ListCallback callback, String cacheKey, RhapsodyGetUserInfoItem item) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.item = item;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // With a null body the callback receives onLoaded(null) and nothing is cached.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else {
            Log.i("RHAPSODY", "getAllPlaylistsInLibrary onSuccess: " + new String(responseBody));

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = item.username;
            // The cache write precedes parsing, so stored bytes do not depend on the parse result.
            RhapsodyDbCache.getInstance().saveContent(cache);
            MusicServiceApi.parsePlaylists(new String(responseBody), callback);


        }


    }

    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {

        Log.i("RHAPSODY", "getAllPlaylistsInLibrary onFailure: " + throwable.getLocalizedMessage());

        if (callback != null) {
            callback.onError(throwable);
        }

    }

}
