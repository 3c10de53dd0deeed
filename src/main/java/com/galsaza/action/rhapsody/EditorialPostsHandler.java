/*
 * Completes the list request logged as getEditorialPostsByGenre. A failure passes the Throwable to
 * the list callback and is logged. A body is cached under the request key, logged in full and
 * handed as text to MusicServiceApi.parseAlbumList.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

final class EditorialPostsHandler extends StringResponseHandler
{
    final ListCallback callback;
    final String requestKey;

    EditorialPostsHandler(ListCallback callback, String requestKey)
    {
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // Unlike the item handlers, the list callback receives the error object itself.
        if (this.callback != null)
            this.callback.onError(error);
        Log.i("RHAPSODY", "getEditorialPostsByGenre  onFailure: " + error.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        if ((responseBody == null) && (this.callback != null))
            this.callback.onLoaded((List) null);
        else
        {
            BinaryData cacheEntry = new BinaryData();
            cacheEntry.name = this.requestKey;
            cacheEntry.data = responseBody;
            cacheEntry.mimeType = "";
            RhapsodyDbCache.getInstance().saveContent(cacheEntry);
            // The body is decoded once and reused for both the log line and the parser.
            String body = new String(responseBody);
            Log.i("RHAPSODY", "getEditorialPostsByGenre  onSuccess: " + body);
            MusicServiceApi.parseAlbumList(body, this.callback);
        }
    }
}
