/*
 * Switches the fragment between its three tabs when a radio button is checked: it records the tab
 * index, shows that tab's cached tracks if any, otherwise starts a first load at offset 0, and
 * always re-highlights the tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TidalWhatsNewFragment fragment;

    TabCheckedListener(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.radioOne.getId()) {
            fragment.tabIndex = 0;

            // Cached tracks are reposted through the handler rather than fetched again, so
            // returning to a tab costs no request; with a null handler nothing is shown.
            if (fragment.tab0Tracks != null && fragment.tab0Tracks.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new ListRefreshTask(fragment, fragment.tab0Tracks));
                }
            } else {
                // loadTracks does nothing while another load is running; items must hold an entry
                // at this index.
                fragment.loadTracks(fragment.items.get(0).codec, fragment.listType, 0);
            }
        } else if (checkedId == fragment.radioTwo.getId()) {
            fragment.tabIndex = 1;

            if (fragment.tab1Tracks != null && fragment.tab1Tracks.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new ListRefreshTask(fragment, fragment.tab1Tracks));
                }
            } else {
                fragment.loadTracks(fragment.items.get(1).codec, fragment.listType, 0);
            }
        } else if (checkedId == fragment.radioThree.getId()) {
            fragment.tabIndex = 2;

            if (fragment.tab2Tracks != null && fragment.tab2Tracks.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new ListRefreshTask(fragment, fragment.tab2Tracks));
                }
            } else {
                fragment.loadTracks(fragment.items.get(2).codec, fragment.listType, 0);
            }
        }

        // An unmatched id leaves tabIndex as it was, so the previous tab is highlighted again.
        fragment.selectTab(this.fragment.tabIndex);
    }
}
