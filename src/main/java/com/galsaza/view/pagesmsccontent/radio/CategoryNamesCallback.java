/*
 * Parses an OkHttp reply that must be a JSON array into a list of RadioStation entries, then hands
 * the list to a RadioStationListCallback on the activity's UI thread. Each element supplies
 * systemEnglish as the country and localized as the title. A network failure or a JSON error posts
 * CategoryNamesErrorTask. A complete parse posts CategoryNamesUpdateTask, which carries the kind
 * number given to the constructor. Without a listener, nothing is posted.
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

final class CategoryNamesCallback
    implements Callback
{

    CategoryNamesCallback(ContentLoader contentloader, RadioStationListCallback listcallback2, int i)
    {
        loader = contentloader;
        listener = listcallback2;
        kind = i;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        if (listener != null)
            loader.activity.runOnUiThread(new CategoryNamesErrorTask(this, ioexception));
    }

    @Override
    public final void onResponse(Call call, Response response)
        throws IOException
    {
        String s = response.body().string();
        try
        {
            // The body must be a JSON array. A JSON object or malformed text throws, and the
            // error is reported.
            JSONArray jsonarray = new JSONArray(s);
            int i = jsonarray.length();
            ArrayList arraylist = new ArrayList();
            int j = 0;
            while(j < i) 
            {
                // getJSONObject and getString throw on a non-object element or a missing key, and
                // that aborts the whole loop. For example, one bad element out of 10 gives the
                // listener an error and no list of nine.
                JSONObject jsonobject = jsonarray.getJSONObject(j);
                RadioStation radiostation = new RadioStation();
                radiostation.country = jsonobject.getString("systemEnglish");
                radiostation.title = jsonobject.getString("localized");
                DebugLog.log((new StringBuilder("getTop100   ")).append(radiostation.title).toString());
                arraylist.add(radiostation);
                j++;
            }
            // The task is posted only after every element has parsed, so the listener never sees a
            // partial list.
            if (listener != null)
                loader.activity.runOnUiThread(new CategoryNamesUpdateTask(this, s, arraylist));
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            if (listener != null)
                loader.activity.runOnUiThread(new CategoryNamesErrorTask(this, new IOException(jsonexception)));
            return;
        }
    }

    final int kind;
    final ContentLoader loader;
    final RadioStationListCallback listener;
}
