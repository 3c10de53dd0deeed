/*
 * Switches the grid fragment between its three tabs. The checked radio button sets currentTab. A
 * tab that already holds items is redrawn from its list, and an empty tab starts a first load from
 * offset 0 with its category's codec.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.widget.RadioGroup;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final WhatsNewGridFragment fragment;

    RadioCheckListener(final WhatsNewGridFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCheckedChanged(final RadioGroup group,
                                       final int argCheckedId) {
        if (argCheckedId == fragment.radioOne.getId()) {
            fragment.currentTab = 0;
            if (fragment.playlists != null && fragment.playlists.size() > 0) {
                // The redraw happens through an AdapterRefreshTask posted to the handler; with no
                // handler, nothing is redrawn.
                if (fragment.handler != null)
                    fragment.handler.post(new AdapterRefreshTask(fragment, fragment.playlists));
            } else {
                fragment.loadData(fragment.categories.get(0).codec, 0, fragment.type);
            }
        } else if (argCheckedId == fragment.radioTwo.getId()) {
            fragment.currentTab = 1;
            if (fragment.albums != null && fragment.albums.size() > 0) {
                if (fragment.handler != null)
                    fragment.handler.post(new AdapterRefreshTask(fragment, fragment.albums));
            } else {
                fragment.loadData(fragment.categories.get(1).codec, 0, fragment.type);
            }
        } else if (argCheckedId == fragment.radioThree.getId()) {
            fragment.currentTab = 2;
            if (fragment.tracks != null && fragment.tracks.size() > 0) {
                if (fragment.handler != null)
                    fragment.handler.post(new AdapterRefreshTask(fragment, fragment.tracks));
            } else {
                fragment.loadData(fragment.categories.get(2).codec, 0, fragment.type);
            }
        }
        // This runs on every check change, so the highlight follows currentTab even when no id
        // matched and currentTab kept its old value.
        fragment.selectTab(fragment.currentTab);

    }
}
