/*
 * Reads an OkHttp JSON reply, looks up the array stored under the key given to the constructor and
 * copies its first entry's streamTitle into the station's format5. The listener sees the result
 * only through that shared station, because the success task passes the callback's items field,
 * which the constructor sets to null. Network and JSON errors post an error task. Every task is
 * posted only when a listener exists.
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

final class StreamInfoCallback
    implements Callback
{

    StreamInfoCallback(ContentLoader contentloader, RadioStationListCallback listcallback2, String s, RadioStation radiostation)
    {
        loader = contentloader;
        listener = listcallback2;
        key = s;
        station = radiostation;
        items = null;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        if (listener != null)
            loader.activity.runOnUiThread(new StreamInfoErrorTask(this, ioexception));
    }

    @Override
    public final void onResponse(Call call, Response response)
        throws IOException
    {
        String s = response.body().string();
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // A missing or null key, or an empty array, leaves format5 unchanged and still reports
            // success. A present key holding a non-array value, or a first entry without
            // streamTitle, throws and reports an error.
            if (!jsonobject.isNull(key))
            {
                JSONArray jsonarray = jsonobject.getJSONArray(key);
                if (jsonarray.length() > 0)
                    station.format5 = jsonarray.getJSONObject(0).getString("streamTitle");
            }
            // Success is reported even when no title was found. A JSONException reports an
            // error to the listener instead.
            if (listener != null)
                loader.activity.runOnUiThread(new StreamInfoSuccessTask(this, s));
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            if (listener != null)
                loader.activity.runOnUiThread(new StreamInfoErrorTask(this, new IOException(jsonexception)));
            return;
        }
    }

    final List items;
    final ContentLoader loader;
    final RadioStationListCallback listener;
    final String key;
    final RadioStation station;
}
