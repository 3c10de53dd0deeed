/*
 * Fills the second station section. The full list goes to stationsListE, at most three entries are
 * shown through stationsListB in stationAdapter2, and either the see-all link or the empty view is
 * shown. Unlike the first and third sections, it neither touches pageSubMode nor checks handler,
 * and its error path only hides the see-all link.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class SecondListCallback implements RadioStationListCallback {
    final StationDetailFragment outer;

    SecondListCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(int catType, List<RadioStation> stations) {
        outer.stationsListE = stations;
        // For example, 7 stations show indices 0, 1 and 2 as a subList view, while 2 stations are
        // shown as given.
        if (stations.size() > 3) {
            outer.stationsListB = stations.subList(0, 3);
        } else {
            outer.stationsListB = stations;
        }

        outer.stationAdapter2.setItems(outer.stationsListB);
        outer.stationAdapter2.notifyDataSetChanged();
        if (outer.stationsListB.size() == 0) {
            outer.seeAllSecondView.setVisibility(View.INVISIBLE);
            outer.emptyView2.setVisibility(View.VISIBLE);
            return;
        }
        outer.seeAllSecondView.setVisibility(View.VISIBLE);
        outer.emptyView2.setVisibility(View.GONE);
    }

    @Override
    public final void onUpdate(int catType, List<RadioStation> stations) {

    }

    @Override
    public final void onError() {
        outer.seeAllSecondView.setVisibility(View.INVISIBLE);
    }

}
