/*
 * Chains two follow-up loads for StationDetailFragment. When this request succeeds, its own
 * stations are ignored, and stationLoader fetches stations and podcasts by the station's title. On
 * error it hides the see-all links of the second and third sections, because this callback never
 * starts their loads.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.model.CategoryTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class SongsBindCallback implements RadioStationListCallback {
    final StationDetailFragment outer;

    SongsBindCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(int catType, List<RadioStation> stations) {
        outer.stationLoader.loadStations(outer.station.title, CategoryTypes.RADIO_STATION, outer.favoriteCallback);
        outer.stationLoader.loadPodcasts(outer.station.title, CategoryTypes.PODCAST, outer.presetCallback);
    }

    @Override
    public final void onUpdate(int catType, List<RadioStation> stations) {

    }

    @Override
    public final void onError() {
        outer.seeAllSecondView.setVisibility(View.INVISIBLE);
        outer.seeAllThirdView.setVisibility(View.INVISIBLE);
    }

}
