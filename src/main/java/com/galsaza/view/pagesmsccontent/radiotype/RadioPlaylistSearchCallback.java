/*
 * Handles playlist search replies for RadioSearchFragment. Success clears loading state, stores
 * the total, advances playlistPage and merges the new rows into playlistResults, then posts
 * ShowSearchResultRunnable through the fragment handler. Failure posts ShowSearchErrorRunnable.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class RadioPlaylistSearchCallback implements RadioStationListCallback {

    final RadioSearchFragment owner;

    RadioPlaylistSearchCallback(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final int total, final List<RadioStation> results) {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        RadioSearchFragment.clearLoadingState(this.owner);
        this.owner.hideLoading();
        this.owner.playlistTotal = total;
        // Here the page counter grows by the number of rows received; e.g. 20 rows move it from 40
        // to 60, and a null reply leaves it.
        this.owner.playlistPage += results == null ? 0 : results.size();
        // The first reply becomes the list itself; later non-null replies are appended to it.
        if (this.owner.playlistResults == null) {
            this.owner.playlistResults = results;
        } else if (results != null) {
            this.owner.playlistResults.addAll(results);
        }
        if (this.owner.handler == null) {
            return;
        }
        this.owner.handler.post(new ShowSearchResultRunnable(this));
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        if (this.owner.handler == null) {
            return;
        }
        this.owner.handler.post(new ShowSearchErrorRunnable(this));
    }

    @Override
    public final void onUpdate(final int total, final List<RadioStation> station) {
    }
}
