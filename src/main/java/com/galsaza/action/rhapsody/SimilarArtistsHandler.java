/*
 * Handles a similar-artists response for an ItemCallback rather than a list callback. Success logs
 * the body, caches it under requestKey and parses it as a single similar-artists item. Failure
 * logs the throwable's localized message, then calls the no-argument onError.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import org.apache.http.Header;

final class SimilarArtistsHandler extends StringResponseHandler
{
    final ItemCallback listener;

    final String requestKey;

    SimilarArtistsHandler(ItemCallback listener, String requestKey)
    {
        this.listener = listener;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable)
    {
        // The log call runs before the listener check, so it happens even without a listener.
        Log.i("RHAPSODY", "getSimilarArtists onFailure: " + throwable.getLocalizedMessage());
        if (listener != null)
        {
            listener.onError();
            return;
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        // A null body with a listener is reported as onLoaded(null), and caching and parsing are
        // skipped.
        if ((bytes == null) && (listener != null))
        {
            listener.onLoaded(null);
            return;
        }
        Log.i("RHAPSODY", "getSimilarArtists onSuccess: " + new String(bytes));
        BinaryData binaryData = new BinaryData();
        binaryData.name = requestKey;
        binaryData.data = bytes;
        binaryData.mimeType = "";
        RhapsodyDbCache.getInstance().saveContent(binaryData);
        // The parser receives the ItemCallback and reports the parsed result to it.
        MusicServiceApi.parseSimilar(new String(bytes), listener);
    }
}
