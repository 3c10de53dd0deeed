/*
 * HTTP response handler that turns a JSON page of stations into RadioStation objects for a
 * RadioStationListCallback. onSuccess parses the body's "pageItems" array and copies each item's
 * fields into a station. It stamps every station with the category given at construction and hands
 * the list to onSuccess with status 0. A failure with any status except 304, or a JSONException
 * while parsing, reaches the callback's onError. With a null callback, results are dropped.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.ixbenix.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Top100Handler
    extends EmptyResponseHandler {
    
    final String category;
    final RadioStationListCallback callback;

    Top100Handler(String category, RadioStationListCallback callback) {
        this.category = category;
        this.callback = callback;
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // A 304 reply is not treated as an error, so the callback receives nothing for it.
        if (statusCode != 304 && callback != null) {
        	callback.onError(); 
        } 
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        // The body is decoded with the platform default charset before parsing.
        String json = new String(responseBody);
        JSONObject temp = null;
        try {
            temp = new JSONObject(json);
            // A body without a "pageItems" array throws JSONException and so ends in onError.
            JSONArray radioarray = temp.getJSONArray("pageItems");
            // An empty pageItems array passes an empty list to the callback.
            int count = radioarray.length();

            if (count <= 0) {
                if (callback != null) callback.onSuccess(0, new ArrayList<RadioStation>());
                return;
            }

            List<RadioStation> foryou = new ArrayList<RadioStation>();
            for (int j = 0; j < count; j++) {
                JSONObject stationDict = radioarray.getJSONObject(j);

                RadioStation station = new RadioStation();

                // Every field read with getString or getJSONArray is required. One missing key
                // throws, the whole list is dropped, and the callback's onError runs.
                station.title = stationDict.getString("name");

                station.logoUrl = stationDict.getString("logo100x100");
                station.description = stationDict.getString("description");
                station.stationId = stationDict.getString("id");
                // shareUrl carries the category given at construction, not a value from the item.
                station.shareUrl = category;

                station.sectionId = stationDict.getString("country");
                station.sectionTitle = stationDict.getString("city");

                // parse genres
                station.genreList = ContentLoader.parseGenres(stationDict);

                JSONArray streamArray;
                streamArray = stationDict.getJSONArray("streamUrls");
                // Only the first stream entry is used: with two entries the first supplies playUri
                // and sourceName and the second is ignored; with none, playUri is empty and
                // sourceName stays unset.
                if (streamArray.length() > 0) {
                    station.playUri = streamArray.getJSONObject(0).getString("streamUrl");
                    station.sourceName = streamArray.getJSONObject(0).getString("bitRate");
                } else {
                    station.playUri = "";
                }

                // isNull is true for both a missing key and a JSON null, so podcastUrls is
                // optional, and only the first podcast's title is kept.
                if (!stationDict.isNull("podcastUrls")) {
                    JSONArray podcasts = stationDict.getJSONArray("podcastUrls");

                    if (podcasts.length() > 0) {
                        station.format5 = podcasts.getJSONObject(0).getString("title");
                    }
                }

                DebugLog.log("getTop100   " + station.title);
                foryou.add(station);
            }

            // Status 0 is reported whatever HTTP statusCode was received.
            if (callback != null) callback.onSuccess(0, foryou);
            
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) callback.onError();
        } 
    }
}
