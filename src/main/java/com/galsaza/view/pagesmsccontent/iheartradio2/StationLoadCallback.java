/*
 * After a favorites reload, re-checks whether a favorite item of IHeartRadioAlarmFragment is still
 * a favorite and shows its options again over container; errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.FavoriteItem;

import java.util.List;

final class StationLoadCallback implements ListCallback {
    StationLoadCallback(IHeartRadioAlarmFragment fragment, FavoriteItem station) {
        this.fragment = fragment;
        station1 = station;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List list, boolean isLoading) {
        // A dialog that exists but is no longer showing stops the refresh; a null dialog lets it
        // through.
        if (fragment.optionsDialog != null && !fragment.optionsDialog.isShowing()) {
            return;
        }

        IHeartRadioAlarmFragment.checkStationFavorite(fragment, station1);
        fragment.showOptions(fragment.container);
    }

    final IHeartRadioAlarmFragment fragment;
    final FavoriteItem             station1;
}
