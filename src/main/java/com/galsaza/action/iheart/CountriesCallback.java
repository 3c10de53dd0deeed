/*
 * Parses the countries response with parseCountry and drops entries that fail to parse or are
 * named "unknown" in any letter case. It sorts the rest by name and gives them to a
 * CountriesListener.
 */
package com.galsaza.action.iheart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.iheart.IHeartBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CountriesCallback extends StringResponseHandler {
    final CountriesListener listener;

    CountriesCallback(CountriesListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onText(String output) {
        super.onText(output);
        List<IHeartBase> rrList = new ArrayList<IHeartBase>();
        try {
            JSONObject json = new JSONObject(output);
            JSONArray jsonFavorites = json.getJSONArray("hits");
            for (int i = 0; i < jsonFavorites.length(); i++) {
                JSONObject jsonObj = jsonFavorites.getJSONObject(i);
                IHeartBase countryBase = IHeartApi.parseCountry(jsonObj);
                // parseCountry has already trimmed the name, so " Unknown " is dropped too;
                // toLowerCase makes the check case-insensitive.
                if ((countryBase != null) && (!countryBase.name.toLowerCase().equals("unknown"))) {
                    rrList.add(countryBase);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Order is case-sensitive: "Zambia" sorts before "albania" because uppercase letters come
        // first in String.compareTo.
        Collections.sort(rrList, new CountryNameComparator(this));
        if (listener != null)
            listener.onCountriesLoaded(rrList);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (listener != null)
            listener.onError(error);
    }
}
