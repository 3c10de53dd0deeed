/*
 * Parses the track section of a search response into one SearchResult for a ListListener.
 * onSuccess decodes the body, checks for a "tracks" key and delegates to
 * CatalogJsonParser.parseTrackPage. HTTP failures and JSON errors both end in onError, and no
 * caching occurs.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class TrackSearchHandler extends AsyncHttpResponseHandler
{
    final ListListener callback;

    TrackSearchHandler(ListListener listlistener)
    {
        super();
        callback = listlistener;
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
            // The bytes are decoded with the platform default charset.
            String s = new String(abyte0);
            List list = null;

            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // A body without "tracks" yields onListLoaded(null), which is distinct from the
                // empty list sent when the parser returns null.
                if (!jsonobject.has("tracks"))
                {
                	list = null;
					callback.onListLoaded(list);
					return;
                }

                // Holds at most one element, the SearchResult for the whole page, not one entry
                // per track.
                List<DeviceModelBase> olist = new ArrayList<DeviceModelBase>();
                SearchResult searchResult = CatalogJsonParser.parseTrackPage(jsonobject.getJSONObject("tracks"));
                if (searchResult != null)
                {
                	olist.add(searchResult);
                }

                callback.onListLoaded(olist);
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
