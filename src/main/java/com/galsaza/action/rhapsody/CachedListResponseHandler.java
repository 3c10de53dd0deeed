/*
 * Bridges the HTTP client's success and failure callbacks to a ListCallback for playlist requests.
 * The body is written to the cache first and parsed second, and errors pass straight through to
 * onError.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

/**
 * Caches a response body under requestKey, then parses it as a playlist list for a ListCallback.
 */
final class CachedListResponseHandler extends StringResponseHandler
{
    final ListCallback listener;

    final String requestKey;

    CachedListResponseHandler(ListCallback listener, String requestKey)
    {
        this.listener = listener;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        if (listener != null)
        {
            listener.onError(error);
            return;
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        // If a listener is present and the body is null, the listener gets a null list and the
        // method returns before caching.
        if ((bytes == null) && (listener != null))
        {
            listener.onLoaded((List)null);
            return;
        }
        BinaryData binaryData = new BinaryData();
        binaryData.name = requestKey;
        binaryData.data = bytes;
        // The cached record keeps only the key and raw bytes; its MIME type is left empty.
        binaryData.mimeType = "";
        RhapsodyDbCache.getInstance().saveContent(binaryData);
        MusicServiceApi.parsePlaylists(new String(bytes), listener);
    }
}
