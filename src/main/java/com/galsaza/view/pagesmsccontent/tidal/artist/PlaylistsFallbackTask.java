/*
 * Posted by TidalTabListener.onFailure on tab 0, it reshows stored playlists the same way
 * MergeAndShowTask does, after calling showMessageOnUi.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

final class PlaylistsFallbackTask implements Runnable {
    final TidalTabListener listener;

    PlaylistsFallbackTask(TidalTabListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.listener.fragment.getActivity(), false, null);
        // Only playlistItems picks the branch, so stored user playlists alone, with playlistItems
        // empty, still lead to the empty state.
        if(this.listener.fragment.playlistItems != null && this.listener.fragment.playlistItems.size() > 0) {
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
