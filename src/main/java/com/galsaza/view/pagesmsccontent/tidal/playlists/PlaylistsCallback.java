/*
 * Receives the moods result for PlaylistsFragment and turns it into adapter data. A non-empty list
 * is stored in fragment.playlists, wrapped as the single MediaList category, and applied through
 * UpdatePlaylistsRunnable on the fragment's handler. An empty or null list hides the loading
 * message and shows the empty view. On failure, ShowPlaylistsStateRunnable picks the empty state
 * from what the adapter already holds. With no handler, both paths only hide the loading message.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaList;
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.ArrayList;
import java.util.List;

final class PlaylistsCallback implements DetailCallback {
    final PlaylistsFragment fragment;

    PlaylistsCallback(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new ShowPlaylistsStateRunnable(this));
        }
    }

    @Override
    public void onSuccess(List<PlaybackInfo> list) {
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            if (list != null && list.size() > 0) {
                fragment.updateEmptyView(false);
                fragment.playlists = list;
                List categories = new ArrayList();
                if (fragment.playlists != null) {
                    MediaList cat = new MediaList();
                    // That one category gets index -1 and the title "playlists" and holds every
                    // returned entry; for example, 12 results become one category of 12.
                    cat.index = -1;
                    cat.title = "playlists";
                    cat.playbackInfos.addAll(fragment.playlists);
                    categories.add(cat);
                }
                if (fragment.handler != null) {
                    fragment.handler.post(new UpdatePlaylistsRunnable(fragment, categories));
                }
            } else {
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
                fragment.updateEmptyView(true);
            }
        }
    }
}
