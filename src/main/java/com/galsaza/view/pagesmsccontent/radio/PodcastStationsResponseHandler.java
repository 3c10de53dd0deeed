/*
 * Builds one RadioStation per entry of categories[0].matches and passes the finished list to
 * onSuccess with code 0. A match without a station object gets only a title, id, type and an empty
 * category. A match with one also gets logo, description, first family entry, country, city,
 * genres, first stream and, for podcasts, an episode title. HTTP failures other than 304 and all
 * JSON errors go to onError.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.ixbenix.util.DebugLog;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler-based counterpart to PodcastsCallback. It calls the listener directly from the handler's
 * callback, without runOnUiThread. The items are stations unless a type is given.
 */
final class PodcastStationsResponseHandler
    extends EmptyResponseHandler
{

    PodcastStationsResponseHandler(RadioStationListCallback listcallback2)
    {
        // Delegates with ContentTypes.STATION, so every item's shareUrl holds the station type.
        this(listcallback2, ContentTypes.STATION);
    }

    /** type: the items' content type (shareUrl); podcasts also take their latest episode's title (format5) */
    PodcastStationsResponseHandler(RadioStationListCallback listcallback2, String type)
    {
        listener = listcallback2;
        this.type = type;
    }

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        super.onFailure(i, aheader, abyte0, throwable);
        // A 304 (Not Modified) failure leaves the listener uncalled. Any other code reaches
        // onError when a listener is set.
        if (i != 304 && listener != null)
            listener.onError();
    }

    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        super.onSuccess(i, aheader, abyte0);
        String s = new String(abyte0);
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            JSONArray jsonarray = jsonobject.getJSONArray("categories");
            // An empty categories array produces no callback at all. Only categories[0] is read,
            // and any later categories are ignored.
            if (jsonarray.length() > 0)
            {
                JSONArray jsonarray1 = jsonarray.getJSONObject(0).getJSONArray("matches");
                ArrayList arraylist = new ArrayList();
                int j = jsonarray1.length();
                for(int k = 0; k < j; k++)
                {
                    JSONObject jsonobject1 = jsonarray1.getJSONObject(k);
                    RadioStation radiostation = new RadioStation();
                    // name must be an object with a string value, and id must be present. A match
                    // missing either throws and discards the whole list.
                    radiostation.title = jsonobject1.getJSONObject("name").getString("value");
                    radiostation.stationId = jsonobject1.getString("id");
                    radiostation.shareUrl = type;
                    // isNull is true for both a missing key and a JSON null. Either case takes
                    // this branch and leaves logo, description, stream and location fields unset.
                    if (jsonobject1.isNull("station"))
                    {
                        radiostation.category = "";
                    } else
                    {
                        JSONObject jsonobject2 = jsonobject1.getJSONObject("station");
                        radiostation.logoUrl = jsonobject2.getString("logo300x300");
                        radiostation.description = jsonobject2.getString("description");
                        // Only the first family entry is kept. For example, ["News","Talk"] gives
                        // "News", and an empty array gives "".
                        if (jsonobject2.getJSONArray("family").length() > 0)
                            radiostation.category = jsonobject2.getJSONArray("family").getString(0);
                        else
                            radiostation.category = "";
                        radiostation.sectionId = jsonobject2.getString("country");
                        radiostation.sectionTitle = jsonobject2.getString("city");
                        radiostation.genreList = ContentLoader.parseGenres(jsonobject2);
                        // Without streamUrls, playUri is not touched. An empty array sets it to
                        // "". Otherwise the first entry alone supplies streamUrl and bitRate, so
                        // for streams at 128 and 64 only the 128 entry is used.
                        if (jsonobject2.has("streamUrls"))
                        {
                            JSONArray jsonarray2 = jsonobject2.getJSONArray("streamUrls");
                            if (jsonarray2.length() > 0)
                            {
                                radiostation.playUri = jsonarray2.getJSONObject(0).getString("streamUrl");
                                radiostation.sourceName = jsonarray2.getJSONObject(0).getString("bitRate");
                            } else
                            {
                                radiostation.playUri = "";
                            }
                        }
                        // optJSONArray returns null for a missing or non-array value. So format5
                        // is set only when the type is the podcast type and at least one episode
                        // exists, and then it takes the first entry's title.
                        JSONArray episodes = jsonobject2.optJSONArray("podcastUrls");
                        if (ContentTypes.PODCAST.equals(type) && episodes != null && episodes.length() > 0)
                            radiostation.format5 = episodes.getJSONObject(0).getString("title");
                    }
                    DebugLog.log((new StringBuilder("getPodcasts   ")).append(radiostation.title).toString());
                    arraylist.add(radiostation);
                }

                // The listener is called only after every match has parsed, so a failure part way
                // through gives onError rather than a partial list.
                if (listener != null)
                    listener.onSuccess(0, arraylist);
            }
        }
        catch (JSONException jsonexception)
        {
            // Parse failures are logged and reported through onError.
            jsonexception.printStackTrace();
            if (listener != null)
                listener.onError();
            return;
        }
    }

    final RadioStationListCallback listener;
    final String type;
}
