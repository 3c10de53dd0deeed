/*
 * Receives each page of tracks for TrackListFragment. Both outcomes clear the loading flag and
 * call stopLoading, so loadTracks accepts the next call. On failure, the empty state is decided on
 * the handler from the adapter's current items. On success, the loading message is hidden, and a
 * non-empty page updates currentPage, adds its size to loadedCount, joins tracks and reaches the
 * adapter through UpdateTracksRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class TrackLoadCallback implements ListCallback {
    final TrackListFragment fragment;

    TrackLoadCallback(TrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        fragment.loading = false;
        fragment.stopLoading();
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(),
                    false, null);
        } else {
            fragment.handler.post(new ShowTrackStateRunnable(this));
        }
    }

    @Override
    public void onSuccess(String name, int currentPage, List<TidalMediaItem> tracks) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(),
                false, null);
        fragment.loading = false;
        fragment.stopLoading();
        if (fragment.handler != null) {
            if (tracks != null && tracks.size() > 0) {
                fragment.updateEmptyView(false);
                fragment.currentPage = currentPage;
                fragment.loadedCount += tracks.size();
                if (fragment.tracks == null) {
                    fragment.tracks = tracks;
                } else {
                    fragment.tracks.addAll(tracks);
                }
                if (fragment.handler != null) {
                    fragment.handler.post(new UpdateTracksRunnable(fragment, fragment.tracks));
                }
            } else if (fragment.tracks == null || fragment.tracks.size() <= 0) {
                fragment.updateEmptyView(true);
            }
        }
    }
}
