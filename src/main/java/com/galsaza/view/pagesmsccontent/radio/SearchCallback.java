/*
 * OkHttp callback for a search request. It reads the first entry of the response's categories
 * array, turns that entry's matches into RadioStation objects, and posts the list to the listener
 * on the owning activity's UI thread. The query text decides whether results are tagged as
 * stations or podcasts. Network failures and parse failures each post their own notifier, and both
 * end in onError.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.ixbenix.util.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchCallback implements Callback {
    final ContentLoader owner;
    final RadioStationListCallback listener;
    /**
     * Text of the search request; it is only checked for the substrings stations and podcasts.
     */
    final String query;

    SearchCallback(ContentLoader contentLoader, RadioStationListCallback listCallback, String str) {
        this.owner = contentLoader;
        this.listener = listCallback;
        this.query = str;
    }

    public final void onFailure(Call call, IOException iOException) {
        if (this.listener != null) {
            this.owner.activity.runOnUiThread(new SearchFailureNotifier(this, iOException));
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        try {
            JSONArray jSONArray = new JSONObject(string).getJSONArray("categories");
            jSONArray.length();
            // Only the first category is used. An empty categories array throws here and is
            // reported as an error.
            JSONArray jSONArray2 = jSONArray.getJSONObject(0).getJSONArray("matches");
            List arrayList = new ArrayList();
            int length = jSONArray2.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray2.getJSONObject(i);
                RadioStation radioStation = new RadioStation();
                // The display name is nested: name is an object holding value.
                radioStation.title = jSONObject.getJSONObject("name").getString("value");
                radioStation.logoUrl = jSONObject.getString("logo175x175");
                radioStation.description = jSONObject.getString("description");
                radioStation.stationId = jSONObject.getString("id");
                // The content type follows from the kind of search requested
                if (this.query.contains("stations")) {
                    radioStation.shareUrl = ContentTypes.STATION;
                } else if (this.query.contains("podcasts")) {
                    radioStation.shareUrl = ContentTypes.PODCAST;
                }
                DebugLog.log("getTop100   " + radioStation.title);
                arrayList.add(radioStation);
            }
            if (this.listener != null) {
                // Parsing happens on the OkHttp thread, and only the finished list crosses to the
                // UI thread. There SearchResultNotifier passes the list's size as the count.
                this.owner.activity.runOnUiThread(new SearchResultNotifier(this, string, arrayList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.owner.activity.runOnUiThread(new SearchParseFailureNotifier(this, e));
            }
        }
    }
}
