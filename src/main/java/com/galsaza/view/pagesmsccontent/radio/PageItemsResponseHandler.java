/*
 * Parses a JSON object whose pageItems array lists stations into RadioStation objects and passes
 * them to a RadioStationListCallback. Each item supplies name, 100x100 logo, description, id and
 * first stream URL, and is tagged as a station. HTTP failures other than 304, and any parse error,
 * become onError.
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

final class PageItemsResponseHandler extends EmptyResponseHandler {
    final RadioStationListCallback listener;

    PageItemsResponseHandler(RadioStationListCallback listCallback) {
        this.listener = listCallback;
    }

    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        super.onFailure(i, headerArr, bArr, th);
        // A 304 Not Modified status is not reported as an error, so the listener hears nothing for
        // it.
        if (i != 304 && this.listener != null) {
            this.listener.onError();
        }
    }

    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        super.onSuccess(i, headerArr, bArr);
        String str = new String(bArr);
        try {
            // The whole list is built before the listener is notified. One malformed item throws,
            // and the listener gets onError with none of the stations.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("pageItems");
            List arrayList = new ArrayList();
            jSONArray.length();
            int length = jSONArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                RadioStation radioStation = new RadioStation();
                radioStation.title = jSONObject.getString("name");
                radioStation.logoUrl = jSONObject.getString("logo100x100");
                radioStation.description = jSONObject.getString("description");
                radioStation.stationId = jSONObject.getString("id");
                radioStation.shareUrl = ContentTypes.STATION;
                JSONArray jSONArray2 = jSONObject.getJSONArray("streamUrls");
                // An empty streamUrls array gives an empty play URI, while a missing key throws.
                if (jSONArray2.length() > 0) {
                    radioStation.playUri = jSONArray2.getJSONObject(0).getString("streamUrl");
                } else {
                    radioStation.playUri = "";
                }
                DebugLog.log("getTop100   " + radioStation.title);
                arrayList.add(radioStation);
            }
            if (this.listener != null) {
                // The count is 0 regardless of how many stations were parsed.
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
