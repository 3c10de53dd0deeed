/*
 * Item-click callback for EditorsPicksFragment. It passes the tapped index and list to the
 * RadioPlayManager of the fragment's activity, with PlaylistLoadEmptyCallback as the result
 * handler, so no view is refreshed after playback starts.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class PlaylistsLoadCallback implements ItemClickCallback {
    final EditorsPicksFragment outer;

    PlaylistsLoadCallback(EditorsPicksFragment parent) {
        outer = parent;
    }

    @Override
    public final void onItemClick(int i, List<RadioStation> result) {
        RadioPlayManager.getInstance(outer.activity).playItem(result, i, new PlaylistLoadEmptyCallback(this));
    }
}
