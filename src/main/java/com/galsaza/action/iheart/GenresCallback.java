/*
 * Parses the live-station genres response into IHeartParams objects, sorts them by keyword and
 * gives the list to a GenresListener. The IHeartParams fields are reused with different meanings,
 * as mapped below.
 */
package com.galsaza.action.iheart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.iheart.IHeartParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GenresCallback extends StringResponseHandler {
    final GenresListener listener;

    GenresCallback(GenresListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onText(String output) {
        super.onText(output);
        List<IHeartParams> rrList = new ArrayList<IHeartParams>();
        try {
            JSONObject json = new JSONObject(output);
            JSONArray jsonFavorites = json.getJSONArray("hits");
            for (int i = 0; i < jsonFavorites.length(); i++) {
                JSONObject jsonObj = jsonFavorites.getJSONObject(i);
                // Field mapping: id goes to page, trimmed name to keyword, count to limit and rank
                // to start, all as strings.
                IHeartParams iheartParams = new IHeartParams();
                // There is no per-hit null check here: a hit missing any of these four keys
                // throws, which ends the loop and keeps the earlier genres.
                iheartParams.page = jsonObj.getString("id");
                iheartParams.keyword = jsonObj.getString("name").trim();
                iheartParams.limit = jsonObj.getString("count");
                iheartParams.start = jsonObj.getString("rank");
                rrList.add(iheartParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(rrList, new GenreNameComparator(this));
        if (listener != null)
            listener.onGenresLoaded(rrList);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (listener != null)
            listener.onError(error);
    }
}
