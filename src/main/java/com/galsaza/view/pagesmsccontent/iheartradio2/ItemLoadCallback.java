/*
 * After a favorites load, re-checks whether a recent item is a favorite of
 * IHeartRadioAlarmFragment and shows the options over its container; errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.RecentItem;

import java.util.List;

final class ItemLoadCallback implements ListCallback {
    ItemLoadCallback(IHeartRadioAlarmFragment fragment, RecentItem item) {
        this.fragment = fragment;
        detail = item;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List list, boolean isLoading) {
        // A dialog that exists but is no longer showing stops the update; a null dialog does not.
        if (fragment.optionsDialog != null && !fragment.optionsDialog.isShowing()) {
            return;
        }

        IHeartRadioAlarmFragment.checkRecentFavorite(fragment, detail);
        fragment.showOptions(fragment.container);
    }

    final IHeartRadioAlarmFragment fragment;
    final RecentItem               detail;
}
