/*
 * OkHttp callback for a response that is a top-level JSON array of stations and podcasts. Each
 * element becomes a RadioStation with name, 300x300 logo, description, id, type tag and first
 * stream URL. The finished list is posted to the listener on the owning activity's UI thread.
 * Network failures and parse errors both go through StationsFailureNotifier, so the listener sees
 * onError either way.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StationsCallback implements Callback {
    final ContentLoader owner;
    final RadioStationListCallback listener;

    StationsCallback(ContentLoader contentLoader, RadioStationListCallback listCallback) {
        this.owner = contentLoader;
        this.listener = listCallback;
    }

    public final void onFailure(Call call, IOException iOException) {
        if (this.listener != null) {
            this.owner.activity.runOnUiThread(new StationsFailureNotifier(this, iOException));
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        try {
            // The body must be an array, not an object; an object body throws and is reported as
            // an error.
            JSONArray jSONArray = new JSONArray(string);
            List arrayList = new ArrayList();
            jSONArray.length();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                RadioStation radioStation = new RadioStation();
                radioStation.title = jSONObject.getString("name");
                radioStation.logoUrl = jSONObject.getString("logo300x300");
                radioStation.description = jSONObject.getString("description");
                radioStation.stationId = jSONObject.getString("id");
                String string2 = jSONObject.getString("stationType");
                // stationType is matched by substring. A value containing neither radio_station
                // nor podcast leaves shareUrl unassigned.
                if (string2.contains("radio_station")) {
                    radioStation.shareUrl = ContentTypes.STATION;
                } else if (string2.contains("podcast")) {
                    radioStation.shareUrl = ContentTypes.PODCAST;
                }
                JSONArray jSONArray2 = jSONObject.getJSONArray("streamUrls");
                // An empty streamUrls array gives an empty play URI, while a missing key drops the
                // whole list.
                if (jSONArray2.length() > 0) {
                    radioStation.playUri = jSONArray2.getJSONObject(0).getString("streamUrl");
                } else {
                    radioStation.playUri = "";
                }
                arrayList.add(radioStation);
            }
            if (this.listener != null) {
                this.owner.activity.runOnUiThread(new StationsResultNotifier(this, string, arrayList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                // Wrapping the parse error in an IOException lets one notifier serve both failure
                // paths.
                this.owner.activity.runOnUiThread(new StationsFailureNotifier(this, new IOException(e)));
            }
        }
    }
}
