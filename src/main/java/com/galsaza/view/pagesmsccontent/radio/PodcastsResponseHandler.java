/*
 * Turns a JSON object's podcastUrls array into a list of episodes and hands it to a
 * RadioStationListCallback. Each episode is a RadioStation tagged ContentTypes.EPISODES, with
 * title, description, stream URL, publication time and duration read from its entry. HTTP failures
 * other than 304 and parse errors both reach the listener as onError.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.ixbenix.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PodcastsResponseHandler extends EmptyResponseHandler {
    final RadioStationListCallback listener;

    PodcastsResponseHandler(RadioStationListCallback listCallback) {
        this.listener = listCallback;
    }

    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        super.onFailure(i, headerArr, bArr, th);
        // HTTP 304 is skipped, so a not-modified reply produces no callback at all.
        if (i != 304 && this.listener != null) {
            this.listener.onError();
        }
    }

    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        super.onSuccess(i, headerArr, bArr);
        String str = new String(bArr);
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("podcastUrls");
            int length = jSONArray.length();
            List arrayList = new ArrayList();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                RadioStation radioStation = new RadioStation();
                // Episodes reuse the station model: shareUrl holds the content type and provider
                // holds the duration string.
                radioStation.shareUrl = ContentTypes.EPISODES;
                radioStation.title = jSONObject.getString("title");
                radioStation.description = jSONObject.getString("description");
                // Every field is required. A missing key in any entry throws, and the listener
                // gets onError instead of a partial list.
                radioStation.playUri = jSONObject.getString("streamUrl");
                radioStation.published = jSONObject.getString("published");
                radioStation.provider = jSONObject.getString("duration");
                DebugLog.log("getTop100   " + radioStation.title);
                arrayList.add(radioStation);
            }
            if (this.listener != null) {
                // The count is 0 even for a non-empty list.
                this.listener.onSuccess(0, arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onError();
            }
        }
    }
}
