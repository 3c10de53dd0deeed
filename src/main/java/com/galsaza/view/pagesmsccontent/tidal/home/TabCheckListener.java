/*
 * Switches the TidalTracksFragment tab when a radio button is checked. It maps the three buttons
 * to tabs 0, 1 and 2 and sets currentTab. A tab with no cached tracks is requested from offset 0.
 * A tab with cached tracks has them reposted to the adapter. The highlight is refreshed in every
 * case.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.widget.RadioGroup;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	TabCheckListener(TidalTracksFragment fragment) {
		childFragment = fragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == childFragment.radioOne.getId()) {
			// currentTab is set before requestTracks, because requestTracks picks the page check
			// from currentTab.
			childFragment.currentTab = 0;
			if (childFragment.firstTabTracks == null || childFragment.firstTabTracks.size() <= 0) {
				// A request is only sent when no other load is running; otherwise requestTracks
				// ignores it and the tab stays empty until loaded later.
				childFragment.requestTracks(childFragment.tracks.get(0).codec, childFragment.listType, 0);
			} else {
				if (childFragment.handler != null) {
					// Cached rows are applied through the handler, so the adapter is updated in a
					// posted task rather than inside the check callback.
					childFragment.handler.post(new SetListRunnable(childFragment, childFragment.firstTabTracks));

				}
			}
		} else if (checkedId == childFragment.radioTwo.getId()) {
			childFragment.currentTab = 1;
			if (childFragment.secondTabTracks == null || childFragment.secondTabTracks.size() <= 0) {
				childFragment.requestTracks(childFragment.tracks.get(1).codec, childFragment.listType, 0);
			} else {
				if (childFragment.handler != null) {
					childFragment.handler.post(new SetListRunnable(childFragment, childFragment.secondTabTracks));

				}
			}
		} else if (checkedId == childFragment.radioThree.getId()) {
			childFragment.currentTab = 2;
			if (childFragment.thirdTabTracks == null || childFragment.thirdTabTracks.size() <= 0) {
				childFragment.requestTracks(childFragment.tracks.get(2).codec, childFragment.listType, 0);
			} else {
				if (childFragment.handler != null) {
					childFragment.handler.post(new SetListRunnable(childFragment, childFragment.thirdTabTracks));

				}
			}
		}

		// An unmatched checkedId leaves currentTab as it was, and that tab is highlighted again.
		childFragment.updateTabHighlight(childFragment.currentTab);
	}

	final TidalTracksFragment childFragment;
}
