/*
 * OkHttp callback that turns the first category's matches into RadioStation objects and delivers
 * them on the owning activity's UI thread. Each station carries location, family, genres and
 * stream details. An empty categories array yields an empty list rather than an error, and parse
 * errors are posted to the UI thread as onError.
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

final class SimilarStationsCallback implements Callback {
    final ContentLoader owner;
    final RadioStationListCallback listener;

    SimilarStationsCallback(ContentLoader contentLoader, RadioStationListCallback listCallback) {
        this.owner = contentLoader;
        this.listener = listCallback;
    }

    /**
     * Network errors go straight to the listener on the OkHttp thread; results reach it on the UI thread,
     * whose views it updates.
     */
    public final void onFailure(Call call, IOException iOException) {
        if (this.listener != null) {
            this.listener.onError();
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        // Created before parsing so that the empty case and the normal case deliver the same list
        // object.
        List arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONObject(string).getJSONArray("categories");
            // Example: {"categories":[]} sends an empty list with count 0.
            if (jSONArray.length() <= 0) {
                if (this.listener != null) {
                    this.owner.activity.runOnUiThread(() -> this.listener.onSuccess(0, arrayList));
                }
            } else {
                JSONArray matches = jSONArray.getJSONObject(0).getJSONArray("matches");
                int length = matches.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = matches.getJSONObject(i);
                    RadioStation radioStation = new RadioStation();
                    radioStation.title = jSONObject.getJSONObject("name").getString("value");
                    radioStation.logoUrl = jSONObject.getString("logo100x100");
                    // The description is either missing, an object with a "value" or a plain string
                    if (jSONObject.isNull("description")) {
                        radioStation.description = "";
                    } else {
                        JSONObject description = jSONObject.optJSONObject("description");
                        // Examples: {"description":{"value":"Jazz"}} gives Jazz from value, and
                        // {"description":"Jazz"} gives Jazz through getString. {"description":{}}
                        // gives an empty string.
                        if (description == null || description.isNull("value")) {
                            radioStation.description = description == null ? jSONObject.getString("description") : "";
                        } else {
                            radioStation.description = description.getString("value");
                        }
                    }
                    radioStation.stationId = jSONObject.getString("id");
                    radioStation.shareUrl = ContentTypes.STATION;
                    // Without station data, family is empty and the location, genre and stream
                    // fields are left unassigned.
                    if (jSONObject.isNull("station")) {
                        radioStation.family = "";
                    } else {
                        // Only the first family entry is kept. Once station exists, country and
                        // city are required and throw if missing.
                        JSONArray jSONArray3 = jSONObject.getJSONObject("station").getJSONArray("family");
                        if (jSONArray3.length() > 0) {
                            radioStation.family = jSONObject.getJSONObject("station").getJSONArray("family").getString(0);
                        } else {
                            radioStation.family = "";
                        }
                        JSONObject station = jSONObject.getJSONObject("station");
                        radioStation.sectionId = station.getString("country");
                        radioStation.sectionTitle = station.getString("city");
                        // Genre parsing is delegated to ContentLoader.parseGenres, given the
                        // station object.
                        radioStation.genreList = ContentLoader.parseGenres(station);
                        // Stream details are optional. An absent streamUrls leaves playUri
                        // unassigned, and an empty array sets it to empty. Otherwise the first
                        // entry supplies both the URL and the bit rate.
                        if (station.has("streamUrls")) {
                            jSONArray3 = station.getJSONArray("streamUrls");
                            if (jSONArray3.length() > 0) {
                                radioStation.playUri = jSONArray3.getJSONObject(0).getString("streamUrl");
                                radioStation.sourceName = jSONArray3.getJSONObject(0).getString("bitRate");
                            } else {
                                radioStation.playUri = "";
                            }
                        }
                    }
                    DebugLog.log("getTop100   " + radioStation.title);
                    arrayList.add(radioStation);
                }
                if (this.listener != null) {
                    // The count is 0 even when stations were found.
                    this.owner.activity.runOnUiThread(() -> this.listener.onSuccess(0, arrayList));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.owner.activity.runOnUiThread(() -> this.listener.onError());
            }
        }
    }
}
