/*
 * Reacts to a change among TidalTabsFragment's three radio buttons. It records the selected tab
 * index, shows that tab's cached list if the list is non-empty or requests it otherwise, and then
 * highlights the tab. TidalCategoryItemClickListener later reads selectedTab to choose which cache
 * a tapped position refers to.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.widget.RadioGroup;

import com.galsaza.model.tidal.PlaybackInfo;

final class TidalTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final TidalTabsFragment fragment;
    
    TidalTabCheckListener(final TidalTabsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // Tab indices pair up as follows: 0 with radioOne, playlistCache and items.get(0); 1 with
        // radioTwo, albumCache and items.get(1); 2 with radioThree, trackCache and items.get(2).
        if (n == this.fragment.radioOne.getId()) {
            this.fragment.selectedTab = 0;
            if (this.fragment.playlistCache != null && this.fragment.playlistCache.size() > 0) {
                TidalTabsFragment.postResults(this.fragment, this.fragment.playlistCache);
            }
            else {
                // A null or empty cache triggers a request using the codec of the items entry at
                // the tab index, with offset 0. Tab 2 therefore needs items to hold at least three
                // entries.
                TidalTabsFragment.requestTab(this.fragment, this.fragment.items.get(0).codec, this.fragment.type, 0);
            }
        }
        else if (n == this.fragment.radioTwo.getId()) {
            this.fragment.selectedTab = 1;
            if (this.fragment.albumCache != null && this.fragment.albumCache.size() > 0) {
                TidalTabsFragment.postResults(this.fragment, this.fragment.albumCache);
            }
            else {
                TidalTabsFragment.requestTab(this.fragment, this.fragment.items.get(1).codec, this.fragment.type, 0);
            }
        }
        else if (n == this.fragment.radioThree.getId()) {
            this.fragment.selectedTab = 2;
            if (this.fragment.trackCache != null && this.fragment.trackCache.size() > 0) {
                TidalTabsFragment.postResults(this.fragment, this.fragment.trackCache);
            }
            else {
                TidalTabsFragment.requestTab(this.fragment, this.fragment.items.get(2).codec, this.fragment.type, 0);
            }
        }
        // This also runs for a checked id that matches no tab. In that case selectedTab keeps its
        // previous value and that tab is highlighted again.
        TidalTabsFragment.highlightTabAt(this.fragment, this.fragment.selectedTab);
    }
}
