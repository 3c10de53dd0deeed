/*
 * Fills the third section the same way FirstListCallback fills the first. The full list goes to
 * stationsListF, at most three entries are shown through stationsListC in stationAdapter3, and
 * either the see-all link or the empty view is shown. Both outcomes raise the static pageSubMode
 * counter, but only the error path compares it with pageMode.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ThirdListCallback implements RadioStationListCallback {
    final StationDetailFragment outer;

    ThirdListCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(int catType, List<RadioStation> stations) {
        // Counted before the handler check, so a response with no handler still advances the
        // counter.
        StationDetailFragment.pageSubMode++;
        if (outer.handler != null) {
            outer.stationsListF = stations;
            if (stations.size() > 3) {
                outer.stationsListC = stations.subList(0, 3);
            } else {
                outer.stationsListC = stations;
            }

            outer.stationAdapter3.setItems(outer.stationsListC);
            outer.stationAdapter3.notifyDataSetChanged();
            // Because stationsListC is cut from stationsListF, it is empty exactly when the full
            // list is empty.
            if (outer.stationsListC.size() == 0) {
                outer.seeAllThirdView.setVisibility(View.INVISIBLE);
                outer.emptyView3.setVisibility(View.VISIBLE);
                return;
            }
            outer.seeAllThirdView.setVisibility(View.VISIBLE);
            outer.emptyView3.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onUpdate(int catType, List<RadioStation> stations) {

    }

    @Override
    public final void onError() {
        outer.seeAllThirdView.setVisibility(View.INVISIBLE);
        StationDetailFragment.pageSubMode++;
        // When this error is the last pending response, it recomputes the empty state; earlier
        // errors only count.
        if (StationDetailFragment.pageSubMode >= StationDetailFragment.pageMode) {
            outer.updateEmptyState();
        }
    }
}
