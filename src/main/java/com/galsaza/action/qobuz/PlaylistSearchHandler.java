/*
 * Parses the playlist section of a search response into one PlaylistList for a ListListener.
 * onSuccess decodes the body, checks for a "playlists" key and delegates to
 * CatalogJsonParser.parsePlaylistPage. HTTP failures and JSON errors both call onError, and
 * nothing is cached.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.PlaylistList;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class PlaylistSearchHandler extends AsyncHttpResponseHandler
{

    final ListListener callback;

    PlaylistSearchHandler(ListListener listlistener)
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
                // A missing "playlists" key gives the listener null, whereas a null parser result
                // gives it an empty list.
                if (!jsonobject.has("playlists"))
                {
                	list = null;
                    callback.onListLoaded(list);
                    return;
                }

                // This list carries at most one element, the PlaylistList page object.
                List<DeviceModelBase> olist = new ArrayList<DeviceModelBase>();
                PlaylistList playlistList = CatalogJsonParser.parsePlaylistPage(jsonobject.getJSONObject("playlists"));
                if (playlistList != null)
                {
                	olist.add(playlistList);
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
