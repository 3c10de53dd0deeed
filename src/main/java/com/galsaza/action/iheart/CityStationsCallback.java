/*
 * Turns a city's live-station response into IHeartStation objects by copying the fields that
 * parseStation reads, sorts them by title and passes them to a StationsListener. Network errors go
 * to the listener's onError after the base handler.
 */
package com.galsaza.action.iheart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.iheart.IHeartRadioMapper;
import com.galsaza.model.iheart.IHeartStation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CityStationsCallback extends StringResponseHandler {
    final StationsListener listener;

    @Override
    public final void onText(String output) {
        super.onText(output);
        List<IHeartStation> stations = new ArrayList<IHeartStation>();
        try {
            JSONObject json = new JSONObject(output);
            // If the body is not JSON or has no "hits" array, the catch below leaves the list
            // empty; an exception on a later hit keeps the stations already added.
            JSONArray hits = json.getJSONArray("hits");
            for (int i = 0; i < hits.length(); i++) {
                JSONObject jsonObj = hits.getJSONObject(i);
                IHeartRadioMapper newStation = IHeartApi.parseStation(jsonObj);
                // skip entries that could not be parsed
                if (newStation == null)
                    continue;
                IHeartStation station = new IHeartStation();
                station.id = newStation.id;
                station.title = newStation.title;
                station.subtitle = newStation.subtitle;
                station.url = newStation.url;
                // extras may be unset when the hit had no usable "streams" object; see
                // parseStation.
                station.extras = newStation.extras;
                stations.add(station);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sorting runs even after a parse failure; titles compare with case-sensitive
        // String.compareTo, so "KISS" sorts before "abc".
        Collections.sort(stations, new StationNameComparator(this));
        if (listener != null)
            listener.onStationsLoaded(stations);
    }

    CityStationsCallback(StationsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (listener != null)
            listener.onError(error);
    }
}
