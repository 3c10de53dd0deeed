/*
 * Posted by TidalLoadListener.onFailure on tab 0, it falls back to the playlists the fragment
 * already holds. It calls showMessageOnUi first, then shows the stored lists only when
 * playlistItems is non-empty, and otherwise sets the empty state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

final class MergeAndShowTask implements Runnable {
    final TidalLoadListener listener;

    MergeAndShowTask(TidalLoadListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.listener.fragment.getActivity(), false, null);
        if(this.listener.fragment.playlistItems != null && this.listener.fragment.playlistItems.size() > 0) {
            // User playlists go first, then playlistItems; e.g. 2 user and 3 other playlists give
            // a five-item list with the user's two at the top.
            List mergedItems = new ArrayList<>();
            if(this.listener.fragment.userPlaylistItems != null) {
                mergedItems.addAll(this.listener.fragment.userPlaylistItems);
            }

            if(this.listener.fragment.playlistItems != null) {
                mergedItems.addAll(this.listener.fragment.playlistItems);
            }

            this.listener.fragment.showList(mergedItems);
        } else {
            this.listener.fragment.setEmptyState(true);
        }

    }
}
