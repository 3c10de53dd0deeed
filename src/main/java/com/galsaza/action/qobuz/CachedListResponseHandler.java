/*
 * Caches the raw response bytes under the request URL and then parses the body with
 * CatalogJsonParser.parseAlbums, delivering the list to a ListListener. HTTP failures and JSON
 * errors both call onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class CachedListResponseHandler extends AsyncHttpResponseHandler
{

    final ListListener callback;
    /**
     * Serves only as the ResponseCache key for the bytes received.
     */
    final String requestUrl;

    CachedListResponseHandler(ListListener listlistener, String s)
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
        	// The cache entry is written before the JSON is parsed, so bodies that fail to parse
        	// are kept too. No listener means no caching, since this sits inside the null check.
        	SerializedBytes serializedBytes = new SerializedBytes();
        	serializedBytes.key = requestUrl;
        	serializedBytes.bytes = abyte0;

            ResponseCache.getInstance().saveResponse(serializedBytes);
            String s = new String(abyte0);
            List listAlbums = null;

            try
            {
            	JSONObject jsonObject = new JSONObject(s);
                // The parser's result is forwarded without any null check.
                listAlbums = CatalogJsonParser.parseAlbums(jsonObject);
                callback.onListLoaded(listAlbums);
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
