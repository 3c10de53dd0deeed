/*
 * Fills the first station section of StationDetailFragment. On success it keeps the whole list in
 * stationsListD, shows at most three entries through stationsListA in stationAdapter1, and
 * switches between the see-all link and the empty view. Both success and error increment the
 * static pageSubMode counter, which the other callbacks compare with pageMode.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class FirstListCallback implements RadioStationListCallback {
    final StationDetailFragment outer;

    FirstListCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(int catType, List<RadioStation> stations) {
        // Counted before the handler check, so a response still advances the counter even when
        // handler is null and nothing is drawn.
        StationDetailFragment.pageSubMode++;
        if (outer.handler != null) {
            outer.stationsListD = stations;
            // only the first three entries are shown
            if (stations.size() > 3) {
                // subList returns a view backed by stations; for example, 5 stations give indices
                // 0, 1 and 2, and 2 stations are used as given.
                outer.stationsListA = stations.subList(0, 3);
            } else {
                outer.stationsListA = stations;
            }

            outer.stationAdapter1.setItems(outer.stationsListA);
            outer.stationAdapter1.notifyDataSetChanged();
            // Emptiness is judged on the full list; because stationsListA is cut from it, both are
            // empty together.
            if (outer.stationsListD.size() == 0) {
                outer.seeAllStationsView.setVisibility(View.INVISIBLE);
                outer.emptyView1.setVisibility(View.VISIBLE);
                return;
            }
            outer.seeAllStationsView.setVisibility(View.VISIBLE);
            outer.emptyView1.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onUpdate(int catType, List<RadioStation> stations) {

    }

    @Override
    public final void onError() {
        outer.seeAllStationsView.setVisibility(View.INVISIBLE);
        StationDetailFragment.pageSubMode++;
        // Only this error path checks the counter; onSuccess never calls updateEmptyState.
        if (StationDetailFragment.pageSubMode >= StationDetailFragment.pageMode) {
            outer.updateEmptyState();
        }
    }
	
}
