/*
 * Reacts to a picked search suggestion. It shows the header tabs, puts the chosen title on the
 * search button with its icons removed and refreshes the tab state. It then runs the search that
 * matches currentType.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class DeviceSelectListener implements SearchResultListener {

    final RadioSearchFragment owner;

    DeviceSelectListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResultSelected(final TrackInfo item) {
        this.owner.headerTabLayout.setVisibility(View.VISIBLE);
        this.owner.searchButton.setText(item.title);
        this.owner.searchButton.setCompoundDrawables(null, null, null, null);
        RadioSearchFragment.updateTabState(this.owner);
        // A currentType of 0 to 3 picks stations, songs, podcasts or playlists; any other value
        // runs no search.
        if (this.owner.currentType == 0) {
            this.owner.searchStations(item.title);
        } else if (1 == this.owner.currentType) {
            this.owner.searchSongs(item.title);
        } else if (2 == this.owner.currentType) {
            this.owner.searchPodcasts(item.title);
        } else if (3 == this.owner.currentType) {
            this.owner.searchPlaylists(item.title);
        }
    }
}
