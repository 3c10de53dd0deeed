/*
 * Handles the reply for one post's detail. The body is logged, cached in RhapsodyDbCache under the
 * given key with an empty mimeType, and parsed by MusicServiceApi.parseGenre, which receives the
 * post id so the PairCallback's results stay tied to the post that was requested.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import org.apache.http.Header;

final class PostDetailHandler extends StringResponseHandler {


    final PairCallback callback;
    /**
     * Passed back in every callback path so the receiver can match the answer to its request.
     */
    final String postId;
    final String cacheKey;

    PostDetailHandler(PairCallback callback, String postId, String cacheKey) {
        this.callback = callback;
        this.postId = postId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // A null body with a callback present reports the post id paired with null.
        if (responseBody == null && callback != null) {
            callback.onPair(postId, null);
        } else {

            Log.i("RHAPSODY", "getPostDetail onSuccess: " + new String(responseBody));

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = "";
            RhapsodyDbCache.getInstance().saveContent(cache);

            MusicServiceApi.parseGenre(postId, new String(responseBody), callback);

        }

    }


    /**
     * Failure hands back only the post id through onValue, then logs the error message.
     */
    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onValue(postId);
        }

        Log.i("RHAPSODY", "getPostDetail onFailure: " + throwable.getMessage());

    }

}
