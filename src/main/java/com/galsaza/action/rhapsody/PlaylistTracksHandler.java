/*
 * Handles a playlist's track response. It logs the whole body, caches the raw bytes under
 * requestKey, and parses the text as tracks for the ListCallback. Failures are passed to the
 * listener's onError if a listener exists.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import java.util.List;

import org.apache.http.Header;

final class PlaylistTracksHandler extends StringResponseHandler
{
    final ListCallback listener;

    final String requestKey;

    PlaylistTracksHandler(ListCallback listener, String requestKey)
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
        // When a listener is set, a null body is reported as a null list before any logging or
        // caching.
        if ((bytes == null) && (listener != null))
        {
            listener.onLoaded((List)null);
            return;
        }
        // The full response text goes to the log under the RHAPSODY tag, so large bodies produce
        // large log entries.
        Log.i("RHAPSODY", "getPlaylistTracks onSuccess: " + new String(bytes));
        BinaryData binaryData = new BinaryData();
        binaryData.name = requestKey;
        binaryData.data = bytes;
        binaryData.mimeType = "";
        RhapsodyDbCache.getInstance().saveContent(binaryData);
        MusicServiceApi.parseTracks(new String(bytes), listener);
    }
}
