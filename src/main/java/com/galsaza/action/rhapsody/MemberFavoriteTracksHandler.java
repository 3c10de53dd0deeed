/*
 * Handles the reply listing a member's favorite tracks. A reply with a body is logged, cached in
 * RhapsodyDbCache under the caller's key with the username in mimeType, and parsed by
 * MusicServiceApi.parseTracks, the same track parser as the library list, which fills the
 * ListCallback; failures go to callback.onError.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

import java.util.List;

import org.apache.http.Header;

final class MemberFavoriteTracksHandler extends StringResponseHandler {


    final ListCallback callback;
    final String cacheKey;
    /**
     * Only its username is read, for the cache tag.
     */
    final RhapsodyGetUserInfoItem item;

    MemberFavoriteTracksHandler(ListCallback callback, String cacheKey, RhapsodyGetUserInfoItem item) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.item = item;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body reports a null list; with no callback as well, the body check in the else-if
        // makes the call a no-op.
        if (responseBody == null && callback != null) {
            callback.onLoaded((List) null);
        } else if (responseBody != null) {

            Log.i("RHAPSODY", "getMemberFavoriteTracks onSuccess: " + new String(responseBody));

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = item.username;
            RhapsodyDbCache.getInstance().saveContent(cache);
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
