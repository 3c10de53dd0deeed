/*
 * Receives paged list results for TidalAlbumsFragment. It hides the loading UI on both success and
 * failure. It captures the fragment's tab index when it is created. Successful pages grow that
 * tab's cache, total and page number, then refresh the list through updateList. A failure posts
 * ShowResultsRunnable, which picks the results or empty view from the adapter's current items.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * Appends each page to the cache of the tab that asked; a page that arrives after a tab switch is
 * dropped.
 */
final class LoadCallback implements ListCallback {
	LoadCallback(TidalAlbumsFragment fragment) {
		childFragment = fragment;
		// Snapshot of the tab that was active when the request started; onSuccess compares it with
		// tabIndex.
		tab = fragment.tabIndex;
	}

	@Override
	public final void onFailure() {
		TidalAlbumsFragment.hideLoadingMessage(childFragment);
		childFragment.hideWaitDialog();

		// Without a handler, only the message is dismissed; the results-or-empty decision needs
		// the handler.
		if (childFragment.handler == null) {
			WAApplication.instance.showMessageOnUi(childFragment.getActivity(), false, null);

		} else {
			childFragment.handler.post(new ShowResultsRunnable(this));

		}
	}

	@Override
	public final void onSuccess(String requestKey, int page, List<TidalMediaItem> list) {
		// Every callback hides the message, the loading indicator and the wait dialog first, even
		// when the page is then discarded.
		WAApplication.instance.showMessageOnUi(childFragment.getActivity(), false, null);

		TidalAlbumsFragment.hideLoadingMessage(childFragment);
		childFragment.hideWaitDialog();

		// A null handler also discards the page, so the caches and totals stay unchanged.
		if (childFragment.handler != null && childFragment.tabIndex == tab) {
			if (childFragment.tabIndex == 0) {
				if (list != null && list.size() > 0) {
					childFragment.showResultsView(childFragment);
					childFragment.tab0Page = page;
					// Total counts the rows received so far and is used as the next request
					// offset; for example, 20 cached plus a page of 20 gives 40.
					childFragment.tab0Total = (childFragment.tab0Total + list.size());
					if (childFragment.playlistsCache == null) {
						// The first page's list object becomes the cache itself, so later pages
						// are appended to that same list.
						childFragment.playlistsCache = list;
					} else {
						childFragment.playlistsCache.addAll(list);
					}

					childFragment.updateList(childFragment, childFragment.playlistsCache);
				} else {
					// An empty page shows the empty view only when nothing is cached, so earlier
					// rows remain visible after a short final page.
					if (childFragment.playlistsCache == null || childFragment.playlistsCache.size() <= 0) {
						childFragment.showEmptyView(childFragment);

					}
				}
			} else if (childFragment.tabIndex == 1) {
				if (list != null && list.size() > 0) {
					childFragment.showResultsView(childFragment);
					childFragment.tab1Page = page;
					// Same accumulation as tab 0, but into tab 1's total and the albums cache.
					childFragment.tab1Total = (childFragment.tab1Total + list.size());
					if (childFragment.albumsCache == null) {
						childFragment.albumsCache = list;
					} else {
						childFragment.albumsCache.addAll(list);
					}

					childFragment.updateList(childFragment, childFragment.albumsCache);
				} else {
					if (childFragment.albumsCache == null || childFragment.albumsCache.size() <= 0) {
						childFragment.showEmptyView(childFragment);

					}
				}
			} else if (childFragment.tabIndex == 2) {
				if (list != null && list.size() > 0) {
					childFragment.showResultsView(childFragment);
					childFragment.tab2Page = page;
					// Same accumulation as tab 0, but into tab 2's total and the tracks cache.
					childFragment.tab2Total = (childFragment.tab2Total + list.size());
					if (childFragment.tracksCache == null) {
						childFragment.tracksCache = list;
					} else {
						childFragment.tracksCache.addAll(list);
					}

					childFragment.updateList(childFragment, childFragment.tracksCache);

				} else {
					if (childFragment.tracksCache == null || childFragment.tracksCache.size() <= 0) {
						childFragment.showEmptyView(childFragment);

					}
				}
			}
		}
	}

	final TidalAlbumsFragment childFragment;
	final int tab;
}
