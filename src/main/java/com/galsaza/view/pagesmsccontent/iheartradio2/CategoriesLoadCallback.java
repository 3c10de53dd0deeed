/*
 * Handles the talk category list loaded for LiveRadioFragment. A null or empty list hides the
 * category bar and shows the no-results text, while a non-empty list shows the bar, stores the
 * list and hands off to loadStationNames. Errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.m.a.ContentInfo;

import java.util.List;

final class CategoriesLoadCallback
        implements com.galsaza.action.iheart3.ListCallback<ContentInfo> {
    final LiveRadioFragment fragment;

    CategoriesLoadCallback(LiveRadioFragment liveRadioFragment) {
        fragment = liveRadioFragment;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List<ContentInfo> stations, boolean append) {
        if ((stations == null) || (stations.size() == 0)) {
            fragment.pullDownLayout.setVisibility(View.GONE);
            LiveRadioFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
            return;
        }
        fragment.pullDownLayout.setVisibility(View.VISIBLE);
        LiveRadioFragment.setEmptyState(fragment.contentView, false, null);
        // stations must be set before loadStationNames runs, because that method reads it to build
        // the dropdown labels.
        fragment.stations = stations;
        fragment.loadStationNames();
    }
}
