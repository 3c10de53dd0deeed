/*
 * Switches GenreTracksFragment between its tabs. It sets selectedTab first, so a callback created
 * afterwards belongs to the new tab and a pending one for the old tab drops its result. It then
 * shows the tab's cached list, or requests its first page when nothing is cached, and finally
 * moves the highlight.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final GenreTracksFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.radioOne.getId()) {
            fragment.selectedTab = 0;
            // A cached list is shown without a request, so switching back keeps every page loaded
            // earlier.
            if (fragment.firstTabItems != null && fragment.firstTabItems.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new UpdateTracksRunnable(fragment, fragment.firstTabItems));
                }
            } else {
                // Offset 0 matches the tab's total, which is still 0 because no items have arrived
                // for it.
                fragment.loadPage(fragment.items.get(0).codec, fragment.searchType, 0);
            }
        } else if (checkedId == fragment.radioTwo.getId()) {
            fragment.selectedTab = 1;
            if (fragment.secondTabItems != null && fragment.secondTabItems.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new UpdateTracksRunnable(fragment, fragment.secondTabItems));
                }
            } else {
                fragment.loadPage(fragment.items.get(1).codec, fragment.searchType, 0);
            }
        } else if (checkedId == fragment.radioThree.getId()) {
            fragment.selectedTab = 2;
            if (fragment.thirdTabItems != null && fragment.thirdTabItems.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new UpdateTracksRunnable(fragment, fragment.thirdTabItems));
                }
            } else {
                fragment.loadPage(fragment.items.get(2).codec, fragment.searchType, 0);
            }
        }

        fragment.highlightTab(fragment.selectedTab);
    }

    TabCheckedListener(GenreTracksFragment fragment) {
        this.fragment = fragment;
    }
}
