/*
 * Turns an HTTP response that lists bookmarks into RadioStation objects for a
 * RadioStationListCallback. The type given at construction picks which bookmark group of the JSON
 * is read. Each entry in that group's pageItems array becomes one station, using its first stream
 * URL as the play URI. Transport failures and parse failures both reach the listener as onError,
 * and a null listener is skipped.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.util.Log;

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

final class FavouritesResponseHandler extends EmptyResponseHandler {
    /**
     * Content type compared against ContentTypes.STATION and PODCAST; any other value falls back
     * to the station bookmarks key. It must be non-null, since equals is called on it.
     */
    final String type;
    final RadioStationListCallback listener;

    FavouritesResponseHandler(String str, RadioStationListCallback listCallback) {
        this.type = str;
        this.listener = listCallback;
    }

    /**
     * Logs the error body, or an empty string when none was sent, then reports an error.
     */
    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        super.onFailure(i, headerArr, bArr, th);
        Log.i("getFavouriteStation  ", bArr != null ? new String(bArr) : "");
        if (this.listener != null) {
            this.listener.onError();
        }
    }

    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        super.onSuccess(i, headerArr, bArr);
        // Decoded with the platform default charset; the body is taken to be non-null here.
        String str = new String(bArr);
        try {
            JSONObject jSONObject = new JSONObject(str);
            String bookmarksKey = "stationBookmarks";
            // The station branch repeats the default, so only PODCAST actually changes the key.
            if (this.type.equals(ContentTypes.STATION)) {
                bookmarksKey = "stationBookmarks";
            } else if (this.type.equals(ContentTypes.PODCAST)) {
                bookmarksKey = "podcastBookmarks";
            }
            // Expects an object holding the bookmarks key, which holds pageItems. A missing level
            // throws, and the listener is told of an error.
            JSONArray jSONArray = jSONObject.getJSONObject(bookmarksKey).getJSONArray("pageItems");
            List arrayList = new ArrayList();
            jSONArray.length();
            int length = jSONArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                RadioStation radioStation = new RadioStation();
                radioStation.title = jSONObject2.getString("name");
                radioStation.logoUrl = jSONObject2.getString("logo100x100");
                radioStation.description = jSONObject2.getString("description");
                radioStation.stationId = jSONObject2.getString("id");
                // Every bookmark is tagged with ContentTypes.STATION here, even when it was read
                // from the podcast group.
                radioStation.shareUrl = ContentTypes.STATION;
                JSONArray jSONArray2 = jSONObject2.getJSONArray("streamUrls");
                // An empty streamUrls array leaves an empty play URI instead of failing. A missing
                // streamUrls key throws and drops the whole list.
                if (jSONArray2.length() > 0) {
                    radioStation.playUri = jSONArray2.getJSONObject(0).getString("streamUrl");
                } else {
                    radioStation.playUri = "";
                }
                DebugLog.log("getTop100   " + radioStation.title);
                arrayList.add(radioStation);
            }
            if (this.listener != null) {
                // The count argument is always 0, not the list size.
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
