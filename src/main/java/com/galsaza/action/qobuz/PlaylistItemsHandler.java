/*
 * Caches a playlist response under its request URL, then extracts the playlists.items array and
 * parses it with CatalogJsonParser.parseList, passing the reversed flag through. The result goes
 * to a ListListener. A missing section gives a null list, while HTTP and JSON failures give
 * onError.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.SerializedBytes;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PlaylistItemsHandler extends AsyncHttpResponseHandler
{
    final ListListener callback;
    final String requestUrl;
    /**
     * Forwarded to parseList unchanged, because this handler never reorders the items itself.
     */
    final boolean reversed;

    PlaylistItemsHandler(ListListener listlistener, String s, boolean flag)
    {
        super();
        callback = listlistener;
        requestUrl = s;
        reversed = flag;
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
        	SerializedBytes serializedBytes = new SerializedBytes();
        	serializedBytes.key = requestUrl;
        	serializedBytes.bytes = abyte0;

            // Caching happens before any JSON check, so bodies without playlists are stored too,
            // provided a listener exists.
            ResponseCache.getInstance().saveResponse(serializedBytes);
            String s = new String(abyte0);
            List list = null;
            JSONObject jsonobject = null;

            try
            {
            	jsonobject = new JSONObject(s);
            	
                // If either level is missing, "playlists" or its "items", the result is
                // onListLoaded(null). A "playlists" value that is not an object throws
                // JSONException and reaches onError instead.
                if (!jsonobject.has("playlists"))
                {
                	list = null;
                    callback.onListLoaded(list);
                    return;
                }

                JSONObject plObject = jsonobject.getJSONObject("playlists");
                if (!plObject.has("items"))
                {
                	list = null;
                    callback.onListLoaded(list);
                    return;
                }

                JSONArray itemsArray = plObject.getJSONArray("items");
                list = CatalogJsonParser.parseList(itemsArray, reversed);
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
