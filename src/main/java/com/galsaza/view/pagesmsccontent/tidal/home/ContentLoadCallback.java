/*
 * Handles the result of one paged list request for TidalTracksFragment. Either outcome first
 * resets the fragment's load state and stops its loading indicator. A failure posts
 * ContentApplyTask to the fragment's handler, so the list or empty view is chosen from whatever
 * the adapter already holds. A success appends the page to the list of the tab that asked for it,
 * updates that tab's page and item counters, and applies the whole accumulated list to the
 * fragment.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.app.WAApplication;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Receives list pages for the tabbed fragment and merges each page into the tab that requested
 * it; a page that arrives after a tab switch is dropped.
 */
final class ContentLoadCallback implements ListCallback {
	final TidalTracksFragment fragment;
	/**
	 * Snapshot of currentTab taken in the constructor, so each callback must be created when its
	 * request is sent and not reused after a tab switch.
	 */
	final int tab;
	ContentLoadCallback (TidalTracksFragment fragment)
	{
		this.fragment = fragment;
		this.tab = fragment.currentTab;
	}
	
	@Override
    public final void onFailure() {
		TidalTracksFragment.resetLoadState(fragment);
        fragment.stopLoading();
        // Without a handler only the progress message is cleared; the list and empty views keep
        // their current state.
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new ContentApplyTask(this));
        }
    }
	
	@Override
    public final void onSuccess(String type, int offset, List<TidalMediaItem> results) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        TidalTracksFragment.resetLoadState(fragment);
        fragment.stopLoading();
        // With a null handler or a changed tab the page is dropped, and neither the counters nor
        // the tab lists change.
        if (fragment.handler != null && fragment.currentTab == tab) {
            if (fragment.currentTab == 0) {
                if (results != null && results.size() > 0) {
                	TidalTracksFragment.showListContent(fragment);
                	// tabNPage keeps the offset of the last page that brought items, and tabNTotal
                	// counts every item received so far; for example, pages of 20 and 15 items
                	// leave tab0Total at 35.
                	fragment.tab0Page = offset;
                	fragment.tab0Total += results.size();
                    if (fragment.firstTabTracks == null) {
                    	// The first page's list object is kept and later pages are added into it,
                    	// so that list must be modifiable or addAll fails on the next page.
                    	fragment.firstTabTracks = results;
                    } else {
                    	fragment.firstTabTracks.addAll(results);
                    }
                    // The whole accumulated list is applied each time, not just the new page.
                    TidalTracksFragment.applyTracks(fragment, fragment.firstTabTracks);
                } else if (fragment.firstTabTracks == null || fragment.firstTabTracks.size() <= 0) {
                	TidalTracksFragment.showListEmpty(fragment);
                }
            } else if (fragment.currentTab == 1) {
                if (results != null && results.size() > 0) {
                	TidalTracksFragment.showListContent(fragment);
                	fragment.tab1Page = offset;
                	fragment.tab1Total += results.size();
                    if (fragment.secondTabTracks == null) {
                    	fragment.secondTabTracks = results;
                    } else {
                    	fragment.secondTabTracks.addAll(results);
                    }
                    TidalTracksFragment.applyTracks(fragment, fragment.secondTabTracks);
                } else if (fragment.secondTabTracks == null || fragment.secondTabTracks.size() <= 0) {
                	TidalTracksFragment.showListEmpty(fragment);
                }
            } else if (fragment.currentTab == 2) {
                if (results != null && results.size() > 0) {
                	TidalTracksFragment.showListContent(fragment);
                	fragment.tab2Page = offset;
                	fragment.tab2Total += results.size();
                    if (fragment.thirdTabTracks == null) {
                    	fragment.thirdTabTracks = results;
                    } else {
                    	fragment.thirdTabTracks.addAll(results);
                    }
                    TidalTracksFragment.applyTracks(fragment, fragment.thirdTabTracks);
                } else if (fragment.thirdTabTracks == null || fragment.thirdTabTracks.size() <= 0) {
                	TidalTracksFragment.showListEmpty(fragment);
                }
            }
        }
	}
}
