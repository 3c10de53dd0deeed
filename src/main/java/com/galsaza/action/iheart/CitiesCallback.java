/*
 * Parses the cities response into IHeartStationDetail items, each pairing a city with the state
 * object nested inside its hit, and hands the list to a CitiesListener. Hits whose city or state
 * fields fail to parse are dropped. A parse failure at the top level or in a nested lookup stops
 * the loop, and the items gathered so far are still delivered.
 */
package com.galsaza.action.iheart;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.iheart.IHeartBase;
import com.galsaza.model.iheart.IHeartDetail;
import com.galsaza.model.iheart.IHeartStationDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CitiesCallback extends StringResponseHandler {
    final CitiesListener listener;

    CitiesCallback(CitiesListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onText(String output) {
        super.onText(output);
        List<IHeartStationDetail> jsonFavorites = new ArrayList<IHeartStationDetail>();
        try {
            JSONObject json = new JSONObject(output);
            JSONArray jsonArrayFavorites = json.getJSONArray("hits");
            for (int i = 0; i < jsonArrayFavorites.length(); i++) {
                JSONObject jsonObj = jsonArrayFavorites.getJSONObject(i);
                IHeartBase city = IHeartApi.parseCountry(jsonObj);
                IHeartStationDetail item = null;
                if (city != null) {
                    // A missing "state" object throws JSONException here, which ends the whole
                    // loop rather than skipping this hit; a state lacking a required field returns
                    // null and only this hit is skipped.
                    IHeartBase state = IHeartApi.parseCountry(jsonObj.getJSONObject("state"));
                    if (state == null)
                        continue;
                    // Example: a hit named " Austin " with state "Texas" becomes an item named
                    // "Austin" whose details.name is "Texas", the key that groupByKey groups on.
                    IHeartDetail details = new IHeartDetail();
                    details.id = state.id;
                    details.name = state.name;
                    details.logo = state.logo;
                    details.count = state.count;

                    item = new IHeartStationDetail();
                    item.id = city.id;
                    item.name = city.name;
                    item.logo = city.logo;
                    item.count = city.count;
                    item.details = details;
                }
                if (item != null)
                    jsonFavorites.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is called even after a parse failure, so it may receive an empty list.
        if (listener != null)
            listener.onCitiesLoaded(jsonFavorites);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (listener != null)
            listener.onError(error);
    }
}
