/*
 * Re-checks a station's favorite state once a favorites load finishes, then shows the options view
 * for HeartRadioDetailFragment; errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.Station;

import java.util.List;

final class HeartStationCallback implements ListCallback {
    HeartStationCallback(HeartRadioDetailFragment fragment, Station station) {
        this.fragment = fragment;
        station1 = station;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List list, boolean isLoading) {
        // Skips the refresh when a dialog exists but is no longer showing; a null dialog still
        // lets the options be shown.
        if (fragment.optionsDialog != null && !fragment.optionsDialog.isShowing()) {
            return;
        }

        HeartRadioDetailFragment.updateFavoriteState(fragment, station1);
        fragment.showOptions(fragment.contentView);
    }

    final HeartRadioDetailFragment fragment;
    final Station                  station1;
}
