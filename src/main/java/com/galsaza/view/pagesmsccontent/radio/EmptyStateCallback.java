package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class EmptyStateCallback implements RadioStationListCallback {

    final RadioNetFragment page;

    EmptyStateCallback(RadioNetFragment page) {
        this.page = page;
    }

    @Override
    public final void onError() {
        page.emptyLocalText.setVisibility(View.VISIBLE);
        // Same views as an empty result, but the "See All" view and adapter data stay as they
        // were.
        page.localStationsListView.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(int loadType, List<RadioStation> stations) {
        // stations must not be null, because size() below would throw.
        page.localStations = stations;

        if (stations.size() > 3) {
            // limit to just top 3
            page.topStations = stations.subList(0, 3);
        } else {
            // otherwise just display all
            page.topStations = stations;
        }

        // if the result is empty then show the empty text instead
        if (stations.size() == 0) {
            page.emptyLocalText.setVisibility(View.VISIBLE);
            page.localStationsListView.setVisibility(View.GONE);
            page.seeAllLocalStationView.setVisibility(View.GONE);
            // otherwise just show the results in the list view
        } else {
            page.emptyLocalText.setVisibility(View.GONE);
            page.localStationsListView.setVisibility(View.VISIBLE);

            // ( only show "See All" link if count > 3 )
            if (stations.size() > 3) {
                // The link appears only when the list was cut. For example, 5 stations shows 3
                // rows plus the link.
                page.seeAllLocalStationView.setVisibility(View.VISIBLE);
            } else {
                page.seeAllLocalStationView.setVisibility(View.GONE);
            }
        }

        // update adapter
        page.localStationsAdapter.setItems(page.topStations);
        // Runs even for an empty list, so old rows are cleared.
        page.localStationsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onUpdate(int loadType, List<RadioStation> stations) {
    }
}
