/*
 * Station-list callback that lets setCurrentStations decide from the returned list whether the
 * station is a favourite. It stores that answer in isFavorite and posts
 * StationFavoriteIconRunnable to draw the heart. Updates and errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ResultAssignCallback implements RadioStationListCallback {
    final StationDetailFragment outer;

    ResultAssignCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(int catType, List<RadioStation> stations) {
        outer.isFavorite = outer.setCurrentStations(stations);
        outer.handler.post(new StationFavoriteIconRunnable(outer));
    }

    @Override
    public final void onUpdate(int catType, List<RadioStation> stations) {

    }

    @Override
    public final void onError() {

    }
}
