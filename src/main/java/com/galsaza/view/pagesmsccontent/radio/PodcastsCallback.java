/*
 * Parses an OkHttp reply whose categories[0].matches array lists podcasts, builds a RadioStation
 * per match and posts the list to onUpdate with the constructor's kind on the activity's UI
 * thread. An empty categories array still posts an update carrying the empty list. Network
 * failures post PodcastsErrorTask and JSON errors post PodcastsParseErrorTask. Both are posted
 * even without a listener, because those tasks check for null when they run.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.ixbenix.util.DebugLog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PodcastsCallback
    implements Callback
{

    PodcastsCallback(ContentLoader contentloader, RadioStationListCallback listcallback2, int i)
    {
        loader = contentloader;
        listener = listcallback2;
        kind = i;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        // There is no listener check here. PodcastsErrorTask checks for null itself when it runs.
        loader.activity.runOnUiThread(new PodcastsErrorTask(this, ioexception));
    }

    @Override
    public final void onResponse(Call call, Response response)
        throws IOException
    {
        // The list is created before parsing so the empty-categories branch can post the same,
        // still empty, list.
        ArrayList arraylist = new ArrayList();
        String s = response.body().string();
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            JSONArray jsonarray = jsonobject.getJSONArray("categories");
            if (jsonarray.length() <= 0)
            {
                if (listener != null)
                    loader.activity.runOnUiThread(new PodcastsEmptyUpdateTask(this, s, arraylist));
            } else
            {
                JSONArray jsonarray1 = jsonarray.getJSONObject(0).getJSONArray("matches");
                int i = jsonarray1.length();
                for(int j = 0; j < i; j++)
                {
                    JSONObject jsonobject1 = jsonarray1.getJSONObject(j);
                    RadioStation radiostation = new RadioStation();
                    radiostation.title = jsonobject1.getJSONObject("name").getString("value");
                    // The logo comes from logo175x175 on the match itself and is required, so a
                    // match without it aborts the list.
                    radiostation.logoUrl = jsonobject1.getString("logo175x175");
                    radiostation.stationId = jsonobject1.getString("id");
                    radiostation.shareUrl = ContentTypes.PODCAST;
                    // Only the first genre value is taken here. When a station object exists,
                    // parseGenres later replaces the whole list, and this genre is dropped.
                    if (!jsonobject1.isNull("genres"))
                    {
                        JSONArray jsonarray2 = jsonobject1.getJSONArray("genres");
                        if (jsonarray2.length() > 0)
                            radiostation.genreList.add(jsonarray2.getJSONObject(0).getString("value"));
                    }
                    // Without a station object, location comes from the match itself and each part
                    // is optional: continent goes to countryCode, country to sectionId and city to
                    // sectionTitle.
                    if (jsonobject1.isNull("station"))
                    {
                        radiostation.category = "";
                        if (jsonobject1.has("continent"))
                            radiostation.countryCode = jsonobject1.getString("continent");
                        if (jsonobject1.has("country"))
                            radiostation.sectionId = jsonobject1.getString("country");
                        if (jsonobject1.has("city"))
                            radiostation.sectionTitle = jsonobject1.getString("city");
                    } else
                    {
                        // With a station object, description and family are required, while
                        // country, city, streamUrls and podcastUrls are optional.
                        radiostation.description = jsonobject1.getJSONObject("station").getString("description");
                        if (jsonobject1.getJSONObject("station").getJSONArray("family").length() > 0)
                            radiostation.category = jsonobject1.getJSONObject("station").getJSONArray("family").getString(0);
                        else
                            radiostation.category = "";
                        JSONObject jsonobject2 = jsonobject1.getJSONObject("station");
                        if (jsonobject2.has("country"))
                            radiostation.sectionId = jsonobject2.getString("country");
                        if (jsonobject2.has("city"))
                            radiostation.sectionTitle = jsonobject2.getString("city");
                        radiostation.genreList = ContentLoader.parseGenres(jsonobject2);
                        // Only the bit rate is taken from the first stream here. The play URI
                        // comes from the first podcast episode instead.
                        if (jsonobject2.has("streamUrls"))
                        {
                            JSONArray jsonarray3 = jsonobject2.getJSONArray("streamUrls");
                            if (jsonarray3.length() > 0)
                                radiostation.sourceName = jsonarray3.getJSONObject(0).getString("bitRate");
                        }
                        // playUri and format5 both come from the first podcastUrls entry. For
                        // example, [{title:"Ep 12", streamUrl:u}] sets format5 to "Ep 12" and
                        // playUri to u. An empty array sets playUri to "", and a missing or null
                        // array leaves both unchanged.
                        if (!jsonobject2.isNull("podcastUrls"))
                        {
                            JSONArray jsonarray4 = jsonobject2.getJSONArray("podcastUrls");
                            if (jsonarray4.length() > 0)
                            {
                                radiostation.format5 = jsonarray4.getJSONObject(0).getString("title");
                                radiostation.playUri = jsonarray4.getJSONObject(0).getString("streamUrl");
                            } else
                            {
                                radiostation.playUri = "";
                            }
                        }
                    }
                    DebugLog.log((new StringBuilder("getPodcasts   ")).append(radiostation.title).toString());
                    arraylist.add(radiostation);
                }

                // The update is posted only after every match has parsed, so one bad match yields
                // an error and no partial list.
                if (listener != null)
                    loader.activity.runOnUiThread(new PodcastsUpdateTask(this, s, arraylist));
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            loader.activity.runOnUiThread(new PodcastsParseErrorTask(this, jsonexception));
            return;
        }
    }

    final int kind;
    final ContentLoader loader;
    final RadioStationListCallback listener;
}
