/*
 * Stores the outcome of one page request from loadTracks in the paging fields of the requesting
 * tab. A non-empty page advances that tab's page index and offset and extends its cached list. An
 * empty page shows the empty state only when the tab has nothing cached. Both outcomes clear the
 * loading flag and stop the loading indicator, so the next loadTracks call can proceed.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Each result goes to the tab that made the request, and is shown only if that tab is still selected.
 */
final class TracksRequestHandler implements ListCallback {
    final WhatsNewTracksFragment fragment;
    private final int requestTabIndex;

    /*package*/ TracksRequestHandler(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
        // Read once at construction, which is why loadTracks creates a new handler for each
        // request after the tab index is set; a tab switch during the request does not move where
        // the result is stored.
        this.requestTabIndex = fragment.tabIndex;
    }

    @Override
    public final void onFailure() {
        fragment.loading = false;
        fragment.stopLoading();
        // Without a handler the wait message is ended directly; otherwise PostResultTask also
        // checks the adapter to decide the empty state.
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(
                    fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new PostResultTask(this));
        }
    }

    @Override
    public final void onSuccess(String sectionTitle, int nextIndex, List<TidalMediaItem> tracks) {
        WAApplication.instance.showMessageOnUi(
                fragment.getActivity(), false, null);
        
        fragment.loading = false;
        fragment.stopLoading();
        
        // With no handler the page is dropped, and no paging field or cached list changes.
        if (fragment.handler == null) {
            return;
        }

        if (requestTabIndex == 0) {
            if (tracks != null && tracks.size() > 0) {
                if (fragment.tabIndex == requestTabIndex) fragment.updateEmptyState(false);
                // Example: a first page of 20 tracks with nextIndex 20 sets both pageIndexOne and
                // offsetOne to 20, so the next loadTracks on this tab finds them equal and nonzero
                // and reports no more results.
                fragment.pageIndexOne = nextIndex;
                fragment.offsetOne += tracks.size();
                
                // The first non-empty page's list object becomes the tab cache, and later pages
                // are appended to that same list.
                if (fragment.listOne == null) {
                    fragment.listOne = tracks;
                } else {
                    fragment.listOne.addAll(tracks);
                }
                
                // A page that arrives for a hidden tab stays cached off screen, and
                // TabCheckedListener shows it when that tab is chosen again.
                if (fragment.handler != null && fragment.tabIndex == requestTabIndex) {
                    fragment.handler.post(new SetTracksTask(fragment, fragment.listOne));
                }
            } else {
                // An empty page after earlier pages leaves the shown list in place rather than the
                // empty state.
                if (fragment.tabIndex == requestTabIndex && (fragment.listOne == null || fragment.listOne.size() <= 0)) {
                    fragment.updateEmptyState(true);
                }
            }
        } else if (requestTabIndex == 1) {
            // Tabs 1 and 2 repeat these steps with their own page index, offset and list fields.
            if (tracks != null && tracks.size() > 0) {
                if (fragment.tabIndex == requestTabIndex) fragment.updateEmptyState(false);
                fragment.pageIndexTwo = nextIndex;
                fragment.offsetTwo += tracks.size();
                
                if (fragment.listTwo == null) {
                    fragment.listTwo = tracks;
                } else {
                    fragment.listTwo.addAll(tracks);
                }
                
                if (fragment.handler != null && fragment.tabIndex == requestTabIndex) {
                    fragment.handler.post(new SetTracksTask(fragment, fragment.listTwo));
                }
            } else {
                if (fragment.tabIndex == requestTabIndex && (fragment.listTwo == null || fragment.listTwo.size() <= 0)) {
                    fragment.updateEmptyState(true);
                }
            }
        } else if (requestTabIndex == 2) {
            if (tracks != null && tracks.size() > 0) {
                if (fragment.tabIndex == requestTabIndex) fragment.updateEmptyState(false);
                fragment.pageIndexThree = nextIndex;
                fragment.offsetThree += tracks.size();
                
                if (fragment.listThree == null) {
                    fragment.listThree = tracks;
                } else {
                    fragment.listThree.addAll(tracks);
                }
                
                if (fragment.handler != null && fragment.tabIndex == requestTabIndex) {
                    fragment.handler.post(new SetTracksTask(fragment, fragment.listThree));
                }
            } else {
                if (fragment.tabIndex == requestTabIndex && (fragment.listThree == null || fragment.listThree.size() <= 0)) {
                    fragment.updateEmptyState(true);
                }
            }
        }
    }
}
