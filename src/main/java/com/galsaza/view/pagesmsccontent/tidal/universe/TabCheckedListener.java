/*
 * Switches the fragment between its three tabs when a radio button is checked. The chosen index is
 * stored first; then the tab's cached list is shown if it has items, or its first page is
 * requested from offset 0; finally the highlight moves to that tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.widget.RadioGroup;

import com.galsaza.model.tidal.PlaybackInfo;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final WhatsNewTracksFragment fragment;

    /*package*/ TabCheckedListener(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.radioOne.getId()) {
            // tabIndex must be set before loadTracks, since loadTracks picks its paging fields
            // from it and TracksRequestHandler records the requesting tab from it.
            fragment.tabIndex = 0;
            if (fragment.listOne != null && fragment.listOne.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new SetTracksTask(fragment, fragment.listOne));
                }
            } else {
                // With nothing cached, the tab's entry in the fragment's tracks list supplies the
                // codec used as the query: index 0 here, 1 and 2 below.
                PlaybackInfo pl = fragment.tracks.get(0);
                fragment.loadTracks(pl.codec, fragment.contentType, 0);
            }
        } else if (checkedId == fragment.radioTwo.getId()) {
            fragment.tabIndex = 1;
            if (fragment.listTwo != null && fragment.listTwo.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new SetTracksTask(fragment, fragment.listTwo));
                }
            } else {
                PlaybackInfo pl = fragment.tracks.get(1);
                fragment.loadTracks(pl.codec, fragment.contentType, 0);
            }
        } else if (checkedId == fragment.radioThree.getId()) {
            fragment.tabIndex = 2;
            if (fragment.listThree != null && fragment.listThree.size() > 0) {
                if (fragment.handler != null) {
                    fragment.handler.post(new SetTracksTask(fragment, fragment.listThree));
                }
            } else {
                PlaybackInfo pl = fragment.tracks.get(2);
                fragment.loadTracks(pl.codec, fragment.contentType, 0);
            }
        }
        
        // An id matching no button leaves tabIndex unchanged, so the current highlight is simply
        // redrawn.
        fragment.selectTab(fragment.tabIndex);
    }
}
