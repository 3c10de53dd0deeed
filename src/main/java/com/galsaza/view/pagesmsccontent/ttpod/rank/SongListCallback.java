/*
 * Receives the result of RankFragment's rank song fetch. Both outcomes hide the wait message,
 * clear the loading flag and finish any pull-to-refresh. Success also records the paging numbers,
 * converts the details to AlbumInfo entries and posts a ListUpdater. Each path then posts an
 * EmptyLabelUpdater when the handler and label exist.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import com.galsaza.action.metadata.PagedSongsListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumDetail;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback implementation for outcome of song query
 */
final class SongListCallback implements PagedSongsListener {

	final RankFragment owner;

	SongListCallback(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(owner.getActivity(),  false, null);
		owner.loading = false;
		if (owner.songList.isRefreshing()) {
			owner.songList.onRefreshComplete();
		}
		if (owner.handler != null) {
			// Drops queued updates so no earlier list or play-state task runs after the failure.
			owner.handler.removeCallbacksAndMessages(null);
		}
		if (owner.handler != null) {
			if (owner.emptyLabel != null) {
				owner.handler.post(new EmptyLabelUpdater(owner));
			}
		}
	}

	@Override
	public final void onSuccess(List<AlbumDetail> detailed, int lastPage, int totalCount) {

		WAApplication.instance.showMessageOnUi(owner.getActivity(),  false, null);

		// Update the member variables that track how many pages have been gotten
		owner.totalCount = totalCount;
		owner.lastPage = lastPage;

		// Reset loading GUI and the loading member variable
		owner.loading = false;
		if (owner.songList.isRefreshing()) {
			owner.songList.onRefreshComplete();
		}
		WAApplication.instance.showMessageOnUi(owner.getActivity(),  false, null);

		// Update the count of loaded songs
		if (detailed != null) {
			// Accumulates across fetches, so 50 and then 50 gives 100. onActivityCreated compares
			// it with lastPage.
			owner.loadedCount += detailed.size();
		}

		// Repopulate adapter
		if (owner.handler != null) {
			// Queued updates are dropped before this result's ListUpdater is posted.
			owner.handler.removeCallbacksAndMessages(null);
			List<AlbumInfo> info = new ArrayList<AlbumInfo>();
			if (detailed != null) {
				for (int i = 0; i < detailed.size(); i++) {
					AlbumInfo d = AlbumDetail.toAlbumInfo(detailed.get(i));
					// Details that convert to null are skipped, so the list can be shorter than
					// the amount added to loadedCount.
					if (d != null) {
						info.add(d);
					}
				}
			}
			owner.handler.post(new ListUpdater(owner, info));
		}

		if (owner.handler != null) {
			if (owner.emptyLabel != null) {
				owner.handler.post(new EmptyLabelUpdater(owner));
			}
		}
	}

}
