/*
 * Takes the station list loaded after a search-result tap and hands only the tapped station to the
 * radio play manager. Playback starts at index 0, and a PlaylistAddCallback receives the outcome;
 * updates and errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;

final class AddToPlaylistCallback implements RadioStationListCallback {

    final SearchStationClickListener owner;
    final int position;

    AddToPlaylistCallback(final SearchStationClickListener owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSuccess(final int total, final List<RadioStation> results) {
        // A fresh one-item list, so the tapped station sits at index 0 wherever it was in results.
        List playlistResults = new ArrayList();
        playlistResults.add(results.get(this.position));
        com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager.getInstance(this.owner.owner.activity).playItem(playlistResults, 0, new PlaylistAddCallback(this));
    }

    @Override
    public final void onUpdate(final int total, final List<RadioStation> station) {
    }

    @Override
    public final void onError() {
    }
}
