/*
 * Item-click callback that passes the tapped index and its list to the shared RadioPlayManager of
 * the fragment's activity. QueryResultCallback then redraws the three station adapters when the
 * play request succeeds.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ListQueryCallback implements ItemClickCallback {
    final StationDetailFragment outer;

    ListQueryCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onItemClick(int i, List<RadioStation> result) {
        RadioPlayManager.getInstance(outer.activity).playItem(result, i, new QueryResultCallback(this));
    }
}
