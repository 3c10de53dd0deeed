package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.RecentItem;

import java.util.List;

/**
 * Adds the recent item to the alarm fragment after loading, unless the selector was closed
 * meanwhile.
 */
final class ItemLoadCallback implements ListCallback {
    ItemLoadCallback(IHeartRadioAlarmFragment fragment, RecentItem item) {
        fragment1 = fragment;
        detail = item;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List list, boolean isLoading) {
        // Skipped when the selector exists but is no longer showing.
        if (fragment1.optionsDialog != null && !fragment1.optionsDialog.isShowing()) {
            return;
        }

        IHeartRadioAlarmFragment.checkRecentFavorite(fragment1, detail);
        fragment1.showOptions(fragment1.container);
    }

    final IHeartRadioAlarmFragment fragment1;
    final RecentItem               detail;
}
