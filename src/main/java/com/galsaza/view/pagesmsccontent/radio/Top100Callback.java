/*
 * Parses an OkHttp reply whose categories[0].matches array lists stations. Each match becomes a
 * RadioStation with title, logo, description, id, station type and first family entry, and the
 * list goes to onUpdate with the constructor's kind on the activity's UI thread. No stream,
 * location or genre data is read. Network failures and JSON errors post Top100ErrorTask, and every
 * task is posted only when a listener is set.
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

final class Top100Callback
    implements Callback
{

    Top100Callback(ContentLoader contentloader, RadioStationListCallback listcallback2, int i)
    {
        loader = contentloader;
        listener = listcallback2;
        kind = i;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        if (listener != null)
            loader.activity.runOnUiThread(new Top100ErrorTask(this, ioexception));
    }

    @Override
    public final void onResponse(Call call, Response response)
        throws IOException
    {
        String s = response.body().string();
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            JSONArray jsonarray = jsonobject.getJSONArray("categories");
            // An empty categories array posts nothing, so neither onUpdate nor onError runs. A
            // missing categories key throws and is reported as an error.
            if (jsonarray.length() > 0)
            {
                JSONArray jsonarray1 = jsonarray.getJSONObject(0).getJSONArray("matches");
                ArrayList arraylist = new ArrayList();
                int i = jsonarray1.length();
                for(int j = 0; j < i; j++)
                {
                    JSONObject jsonobject1 = jsonarray1.getJSONObject(j);
                    RadioStation radiostation = new RadioStation();
                    // name.value, logo175x175 and id are required. A match missing any of them
                    // aborts parsing, and the listener gets an error instead of the list.
                    radiostation.title = jsonobject1.getJSONObject("name").getString("value");
                    radiostation.logoUrl = jsonobject1.getString("logo175x175");
                    // A null or absent description gives "". A plain string is used as is. An
                    // object whose value is null gives "". Otherwise value is used.
                    if (jsonobject1.isNull("description"))
                        radiostation.description = "";
                    else
                    if (jsonobject1.optJSONObject("description") == null)
                        radiostation.description = jsonobject1.getString("description");
                    else
                    if (jsonobject1.getJSONObject("description").isNull("value"))
                        radiostation.description = "";
                    else
                        radiostation.description = jsonobject1.getJSONObject("description").getString("value");
                    radiostation.stationId = jsonobject1.getString("id");
                    radiostation.shareUrl = ContentTypes.STATION;
                    // The station object is optional, but when it is present its family array is
                    // required. For example, family ["Rock"] gives "Rock", while a null station or
                    // an empty family gives "".
                    if (!jsonobject1.isNull("station") && jsonobject1.getJSONObject("station").getJSONArray("family").length() > 0)
                        radiostation.category = jsonobject1.getJSONObject("station").getJSONArray("family").getString(0);
                    else
                        radiostation.category = "";
                    DebugLog.log((new StringBuilder("getTop100   ")).append(radiostation.title).toString());
                    arraylist.add(radiostation);
                }

                // The list keeps the reply's order. For example, three matches give three items at
                // indexes 0 to 2.
                if (listener != null)
                    loader.activity.runOnUiThread(new Top100UpdateTask(this, s, arraylist));
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            if (listener != null)
                loader.activity.runOnUiThread(new Top100ErrorTask(this, new IOException(jsonexception)));
            return;
        }
    }

    final int kind;
    final ContentLoader loader;
    final RadioStationListCallback listener;
}
