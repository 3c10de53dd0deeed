/*
 * Turns an OkHttp reply holding a top-level JSON array into RadioStation entries, taking country
 * from systemEnglish and title from localized. It delivers them on the activity's UI thread
 * through LocalizedNamesUpdateTask, which always uses kind 1 because this callback stores no kind.
 * Transport failures and parse errors post LocalizedNamesErrorTask instead. Each post happens only
 * when a listener was given.
 */
package com.galsaza.view.pagesmsccontent.radio;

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

final class LocalizedNamesCallback
    implements Callback
{

    LocalizedNamesCallback(ContentLoader contentloader, RadioStationListCallback listcallback2)
    {
        loader = contentloader;
        listener = listcallback2;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        if (listener != null)
            loader.activity.runOnUiThread(new LocalizedNamesErrorTask(this, ioexception));
    }

    @Override
    public final void onResponse(Call call, Response response)
        throws IOException
    {
        String s = response.body().string();
        try
        {
            // The body must be a top-level JSON array. Anything else throws and is reported as an error.
            JSONArray jsonarray = new JSONArray(s);
            int i = jsonarray.length();
            ArrayList arraylist = new ArrayList();
            int j = 0;
            while(j < i) 
            {
                // Every element must be an object with both string keys. Otherwise the
                // JSONException ends the loop, and the listener gets an error instead of the
                // entries read so far.
                JSONObject jsonobject = jsonarray.getJSONObject(j);
                RadioStation radiostation = new RadioStation();
                radiostation.country = jsonobject.getString("systemEnglish");
                radiostation.title = jsonobject.getString("localized");
                DebugLog.log((new StringBuilder("getTop100   ")).append(radiostation.title).toString());
                arraylist.add(radiostation);
                j++;
            }
            // Posting after the loop means a reply of 5 valid objects reaches the listener as one
            // list of 5, in array order.
            if (listener != null)
                loader.activity.runOnUiThread(new LocalizedNamesUpdateTask(this, s, arraylist));
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            if (listener != null)
                loader.activity.runOnUiThread(new LocalizedNamesErrorTask(this, new IOException(jsonexception)));
            return;
        }
    }

    final ContentLoader loader;
    final RadioStationListCallback listener;
}
