/*
 * Receives each page fetch for AlbumTrackFragment. Both paths clear the loading flag and end
 * load-more first. Success then appends the page and posts a play-status update, while failure
 * rebinds whatever is already loaded.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.adapter4.XmlyProgramAdapter;

import java.util.List;

final class TrackRequestCallback implements AlbumListener {

	private final AlbumTrackFragment outer;

	TrackRequestCallback(AlbumTrackFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onError(Throwable e) {
		e.printStackTrace();

		outer.loading = false;
		outer.finishLoadMore();
		try {
			XmlyProgramAdapter adapter1 = outer.adapter;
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
			// Runs even on the early return taken when no adapter exists.
			outer.hideLoadingDelayed();
		}
	}

	@Override
	public final void onAlbums(List<Album> results) {
		outer.loading = false;
		outer.finishLoadMore();

		outer.onTracksLoaded(results);

		outer.hideLoadingDelayed();

		if (outer.handler != null) {
			outer.handler.post(new PlayStatusRunnable(outer));
		}
	}

}
