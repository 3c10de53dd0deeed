/*
 * Fills in an existing RadioStation, in place, from a JSON details object read through OkHttp. It
 * writes description, location, genres, stream, family and podcast title onto the station. On
 * success it posts a task that calls onSuccess with the list given to the constructor, which the
 * parsing never touches, so the new data is found only on the shared station. Network failures,
 * JSON errors and any other exception while reading or parsing post an error task, each only when
 * a listener is set.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StationDetailsCallback
    implements Callback
{

    StationDetailsCallback(ContentLoader contentloader, RadioStationListCallback listcallback2, RadioStation radiostation, List list)
    {
        loader = contentloader;
        listener = listcallback2;
        station = radiostation;
        items = list;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        if (listener != null)
            loader.activity.runOnUiThread(new StationDetailsErrorTask(this, ioexception));
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        try
        {
            // The body is read inside the try, so an error while reading is logged by the
            // generic catch and reported to the listener.
            String s = response.body().string();
            JSONObject jsonobject = new JSONObject(s);
            // description, country, city and family are required. If one is missing, parsing stops
            // with the station partly updated and the listener receives an error.
            station.description = jsonobject.getString("description");
            station.sectionId = jsonobject.getString("country");
            station.sectionTitle = jsonobject.getString("city");
            station.genreList = ContentLoader.parseGenres(jsonobject);
            // Without streamUrls, playUri and sourceName keep their earlier values. An empty array
            // sets playUri to "" but leaves sourceName as it was.
            if (jsonobject.has("streamUrls"))
            {
                JSONArray jsonarray = jsonobject.getJSONArray("streamUrls");
                if (jsonarray.length() > 0)
                {
                    station.playUri = jsonarray.getJSONObject(0).getString("streamUrl");
                    station.sourceName = jsonarray.getJSONObject(0).getString("bitRate");
                } else
                {
                    station.playUri = "";
                }
            }
            // The first family entry becomes the category. For example, ["Jazz","Blues"] gives
            // "Jazz", and an empty array gives "".
            if (jsonobject.getJSONArray("family").length() > 0)
                station.category = jsonobject.getJSONArray("family").getString(0);
            else
                station.category = "";
            // format5 is set only when podcastUrls is present, non-null and non-empty. Otherwise
            // it keeps any earlier value.
            if (!jsonobject.isNull("podcastUrls"))
            {
                JSONArray jsonarray1 = jsonobject.getJSONArray("podcastUrls");
                if (jsonarray1.length() > 0)
                    station.format5 = jsonarray1.getJSONObject(0).getString("title");
            }

            if (listener != null)
                loader.activity.runOnUiThread(new StationDetailsSuccessTask(this, s));
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            if (listener != null)
                loader.activity.runOnUiThread(new StationDetailsErrorTask(this, new IOException(jsonexception)));
            return;
        }
        catch (Exception exception)
        {
            // Any other exception, runtime ones included, is wrapped in an IOException so that the
            // same error task can carry it.
            exception.printStackTrace();
            if (listener != null)
                loader.activity.runOnUiThread(new StationDetailsErrorTask(this, new IOException(exception)));
        }
    }

    final List items;
    final ContentLoader loader;
    final RadioStationListCallback listener;
    final RadioStation station;
}
