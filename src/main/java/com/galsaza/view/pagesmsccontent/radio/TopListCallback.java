/*
 * OkHttp callback that reads the first category's matches from a response and builds podcast
 * entries. Each entry is a RadioStation tagged ContentTypes.PODCAST, carrying the title of its
 * first episode when one is present. Results, the empty-categories case and failures are each
 * posted to the owning activity's UI thread through separate notifiers. All of them end in the
 * listener's onSuccess or onError.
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

final class TopListCallback implements Callback {
    final ContentLoader owner;
    final RadioStationListCallback listener;

    TopListCallback(ContentLoader contentLoader, RadioStationListCallback listCallback) {
        this.owner = contentLoader;
        this.listener = listCallback;
    }

    public final void onFailure(Call call, IOException iOException) {
        if (this.listener != null) {
            this.owner.activity.runOnUiThread(new TopListFailureNotifier(this, iOException));
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        JSONArray jSONArray;
        JSONArray jSONArray2;
        List arrayList = new ArrayList();
        String string = response.body().string();
        try {
            jSONArray = new JSONObject(string).getJSONArray("categories");
            // An empty categories array is not an error: CategoryNotifier delivers the still-empty
            // list.
            if (jSONArray.length() > 0) {
                jSONArray2 = jSONArray.getJSONObject(0).getJSONArray("matches");
                int length = jSONArray2.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray2.getJSONObject(i);
                    RadioStation radioStation = new RadioStation();
                    // name is an object whose value is the display title. description and id are
                    // plain strings and are required.
                    radioStation.title = jSONObject.getJSONObject("name").getString("value");
                    radioStation.logoUrl = jSONObject.getString("logo100x100");
                    radioStation.description = jSONObject.getString("description");
                    radioStation.stationId = jSONObject.getString("id");
                    radioStation.shareUrl = ContentTypes.PODCAST;
                    // A missing or null podcastUrls, or an empty array, leaves format5 unassigned;
                    // otherwise it takes the first episode's title.
                    if (!jSONObject.isNull("podcastUrls")) {
                        // Reuses the categories variable, which is no longer needed once matches
                        // have been extracted.
                        jSONArray = jSONObject.getJSONArray("podcastUrls");
                        if (jSONArray.length() > 0) {
                            radioStation.format5 = jSONArray.getJSONObject(0).getString("title");
                        }
                    }
                    DebugLog.log("getTop100   " + radioStation.title);
                    arrayList.add(radioStation);
                }
                if (this.listener != null) {
                    this.owner.activity.runOnUiThread(new TopListNotifier(this, string, arrayList));
                }
            } else if (this.listener != null) {
                this.owner.activity.runOnUiThread(new CategoryNotifier(this, string, arrayList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                // Parse errors are wrapped as IOException so the same failure notifier serves both
                // the network path and the parse path.
                this.owner.activity.runOnUiThread(new TopListFailureNotifier(this, new IOException(e)));
            }
        }
    }
}
