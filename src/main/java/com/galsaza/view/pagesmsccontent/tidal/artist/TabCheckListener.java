/*
 * Switches the track list between up to three category tabs, one per radio button. A tab that
 * already holds tracks is redrawn from its cache through RefreshRunnable, and a tab with no tracks
 * starts a load from offset 0. The chosen tab is highlighted last in every case, even when the
 * checked id matches no button.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.widget.RadioGroup;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TidalTrackListFragment fragment;

    TabCheckListener(TidalTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.radioOne.getId()) {
            // tabIndex is set before loadTracks runs, so the new request and the TrackLoadCallback
            // it creates belong to the new tab; if a load is already in flight, loadTracks returns
            // without requesting anything.
            fragment.tabIndex = 0;
            if (fragment.firstTabTracks != null && fragment.firstTabTracks.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new RefreshRunnable(fragment, fragment.firstTabTracks));
                }
            } else {
                fragment.loadTracks(fragment.categories.get(0).codec, fragment.artistId, 0);
            }
        } else if (checkedId == fragment.radioTwo.getId()) {
            fragment.tabIndex = 1;
            if (fragment.secondTabTracks != null && fragment.secondTabTracks.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new RefreshRunnable(fragment, fragment.secondTabTracks));
                }
            } else {
                fragment.loadTracks(fragment.categories.get(1).codec, fragment.artistId, 0);
            }
        } else if (checkedId == fragment.radioThree.getId()) {
            fragment.tabIndex = 2;
            if (fragment.thirdTabTracks != null && fragment.thirdTabTracks.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new RefreshRunnable(fragment, fragment.thirdTabTracks));
                }
            } else {
                fragment.loadTracks(fragment.categories.get(2).codec, fragment.artistId, 0);
            }
        }
        fragment.highlightTab(fragment.tabIndex);
    }
}
