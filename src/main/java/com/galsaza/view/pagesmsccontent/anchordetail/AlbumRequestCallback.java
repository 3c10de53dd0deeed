/*
 * Receives the result of an anchor-albums fetch for AnchorDetailFragment. It hides the wait
 * message, clears the loading flag and ends the load-more state, then hands the albums on or, on
 * error, rebinds what is already loaded.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.adapter4.XmlyTrackAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class AlbumRequestCallback implements AlbumListener {

	private final AnchorDetailFragment outer;

	AlbumRequestCallback(AnchorDetailFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onError(Throwable e) {
		WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
		// Cleared first so that a later requestTracks call is not dropped by its loading guard.
		outer.loading = false;
		outer.finishLoadMore();

		try {
			XmlyTrackAdapter adapter1 = outer.adapter;
			if (adapter1 == null) {
				return;
			}

			if (outer.tracks == null
					|| (outer.tracks != null && outer.tracks.size() <= 0)) {
				outer.resetLoadingView();
			}

			adapter1.setItems(outer.tracks);
			adapter1.notifyDataSetChanged();
		} finally {
			// Reached even through the early return taken when no adapter exists.
			outer.hideLoadingDelayed();
		}
	}

	@Override
	public final void onAlbums(List<Album> results) {
		WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
		outer.loading = false;
		outer.finishLoadMore();
		outer.onAlbumsLoaded(results);
		outer.hideLoadingDelayed();
	}

}
