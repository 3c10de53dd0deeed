/*
 * Reloads the search fragment's current tab when the search dialog reports a selected result.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class DialogCallback implements SearchResultListener {

    final SearchFragment fragment;

    DialogCallback(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onResultSelected(TrackInfo trackinfo) {
        // The selected track is never read. Tab 0 reloads music, 1 reloads singers and 2 reloads
        // specials; any other tab index does nothing.
        if (this.fragment.currentTab == 0) {
            this.fragment.loadMusicTab();
        } else if (1 == this.fragment.currentTab) {
            this.fragment.loadSingerTab();
        } else if (2 == this.fragment.currentTab) {
            this.fragment.loadSpecialTab();
        }
    }
}
