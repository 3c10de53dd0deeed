/*
 * Handles one search reply. The raw bytes are cached in RhapsodyDbCache under the given key with
 * an empty mimeType, and the text is then routed by the search type to one of four MusicServiceApi
 * result parsers, each of which receives the query and search type alongside the text and reports
 * to the TokenListCallback. A failed request reports only the search type to callback.onError and
 * logs the error.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import org.apache.http.Header;

final class SearchHandler extends StringResponseHandler {


    final TokenListCallback callback;
    final String cacheKey;
    /**
     * Chooses the parser and is echoed to the callback, so a caller running several searches can
     * tell the replies apart.
     */
    final String searchType;
    /**
     * Passed unchanged to the chosen parser along with the text.
     */
    final String query;

    SearchHandler(TokenListCallback callback, String cacheKey, String searchType, String query) {
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.searchType = searchType;
        this.query = query;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
        // With a null body and a callback present, an error is reported to the callback.
        if (responseBody == null && callback != null) {
            callback.onError(searchType);
        } else {

            BinaryData cache = new BinaryData();
            cache.name = cacheKey;
            cache.data = responseBody;
            cache.mimeType = "";
            // Every non-null reply is cached before dispatch, whichever search type it belongs to.
            RhapsodyDbCache.getInstance().saveContent(cache);

            String result = new String(responseBody);

            Log.i("RHAPSODY", "search onSuccess: " + searchType + "  " + result);

            // Exact, case-sensitive matching: a type other than "artist", "track", "album" or
            // "playlist" still caches the body, but no parser runs and the callback gets nothing.
            if (searchType.equals("artist")) {
                MusicServiceApi.parseArtistsResult(query, result, searchType, callback);
            } else if (searchType.equals("track")) {
                MusicServiceApi.parseTracksResult(query, result, searchType, callback);
            } else if (searchType.equals("album")) {
                MusicServiceApi.parseAlbumsResult(query, result, searchType, callback);
            } else if (searchType.equals("playlist")) {
                MusicServiceApi.parsePlaylistsResult(query, result, searchType, callback);
            }

        }

    }


    /**
     * The callback learns only which search type failed; status and throwable reach the log alone.
     */
    @Override
    public final void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
        if (callback != null) {
            callback.onError(searchType);
        }

        Log.i("RHAPSODY", "onFailure: " + searchType + "  " + throwable.getLocalizedMessage());
    }
}
