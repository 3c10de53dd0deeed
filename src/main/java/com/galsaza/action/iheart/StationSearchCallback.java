/*
 * Parses a station search response with parseStation and keeps each hit that parses. It sorts the
 * results by title and gives them to a StationSearchListener as IHeartRadioMapper objects,
 * including any stream extras. Errors go to the base handler and then to the listener.
 */
package com.galsaza.action.iheart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.iheart.IHeartRadioMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StationSearchCallback extends StringResponseHandler {
    final StationSearchListener listener;

    StationSearchCallback(StationSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onText(String output) {
        super.onText(output);
        List<IHeartRadioMapper> rrList = new ArrayList<IHeartRadioMapper>();
        try {
            // A body that is not JSON or lacks "hits" is caught below, and the listener receives
            // an empty list; an error partway through keeps the earlier results.
            JSONObject json = new JSONObject(output);
            JSONArray jsonFavorites = json.getJSONArray("hits");
            for (int i = 0; i < jsonFavorites.length(); i++) {
                JSONObject jsonObj = jsonFavorites.getJSONObject(i);
                IHeartRadioMapper ihrr = IHeartApi.parseStation(jsonObj);
                if (ihrr != null)
                    rrList.add(ihrr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(rrList, new StationSearchNameComparator(this));
        if (listener != null)
            listener.onStationsFound(rrList);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (listener != null)
            listener.onError(error);
    }
}
