/*
 * Handles the response to an album detail request. On success it caches the raw body under the
 * request key, then passes the decoded text and the album id to MusicServiceApi.parseAlbum. On
 * failure it logs the error and reports only the album id.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import org.apache.http.Header;

final class AlbumDetailHandler extends StringResponseHandler
{
    final String albumId;
    final PairCallback callback;
    final String requestKey;

    AlbumDetailHandler(PairCallback callback, String albumId, String requestKey)
    {
        this.callback = callback;
        this.albumId = albumId;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        Log.i("RHAPSODY", "getAlbumDetail onFailure: " + error.getMessage());
        // Failure goes through onValue with only the album id. The success paths use onPair or
        // parseAlbum instead.
        if (this.callback != null)
            this.callback.onValue(this.albumId);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // A null body is reported as a pair whose value is null, and nothing is cached.
        if ((responseBody == null) && (this.callback != null))
            this.callback.onPair(this.albumId, null);
        else
        {
            Log.i("RHAPSODY", "getAlbumDetail onSuccess: " + new String(responseBody));
            BinaryData cacheEntry = new BinaryData();
            cacheEntry.name = this.requestKey;
            cacheEntry.data = responseBody;
            cacheEntry.mimeType = "";
            // The cache is written before parseAlbum receives the callback, so the raw bytes are
            // already stored by then.
            RhapsodyDbCache.getInstance().saveContent(cacheEntry);
            MusicServiceApi.parseAlbum(this.albumId, new String(responseBody), this.callback);
        }
    }
}
