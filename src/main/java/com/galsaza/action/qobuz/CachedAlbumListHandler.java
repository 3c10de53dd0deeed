/*
 * Stores the raw response bytes in ResponseCache under the request URL. It then parses the body
 * with CatalogJsonParser.parseArtistSearch and passes the resulting list to a ListListener. HTTP
 * failures and JSON errors both go to onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class CachedAlbumListHandler extends AsyncHttpResponseHandler
{
    /**
     * Used unchanged as the cache key for the response bytes.
     */
    final String requestUrl;
    final ListListener callback;

    CachedAlbumListHandler(ListListener listlistener, String s)
    {
        super();
        callback = listlistener;
        requestUrl = s;
    }

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        if (callback != null)
        {
            callback.onError();
        }
    }

    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        if (callback != null)
        {
        	// The bytes are cached before parsing, so a body that then fails as JSON is still
        	// stored. Nothing is cached when no listener was given, because this code runs inside
        	// the null check.
        	SerializedBytes serializedBytes = new SerializedBytes();
        	serializedBytes.key = requestUrl;
        	serializedBytes.bytes = abyte0;

            ResponseCache.getInstance().saveResponse(serializedBytes);
            String s = new String(abyte0);
            List list = null;

            try
            {
                JSONObject jsonobject = new JSONObject(s);
                list = CatalogJsonParser.parseArtistSearch(jsonobject);
                callback.onListLoaded(list);
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                new Exception("json error");
                callback.onError();
            }
        }
    }
}
