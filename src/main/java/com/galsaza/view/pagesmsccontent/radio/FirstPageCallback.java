/*
 * Handles editor-picks results. Success keeps the list in topTracks, shows at most three entries
 * through topListAdapter and posts the redraw. Errors reload the data until a retry limit is
 * reached.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class FirstPageCallback implements RadioStationListCallback {
    final RadioNetFragment page;
    int retries = 0;

    FirstPageCallback(RadioNetFragment page) {
        this.page = page;
    }

    // Retries the request a few times before giving up
    @Override
    public final void onError() {
        // The check runs before the increment, so four reloads happen (retries 0 to 3) and the
        // fifth error ends loading.
        if (this.retries <= 3) {
            this.retries++;
            page.contentLoader.loadEditorPicks(this, 3);
        } else {
            page.onLoadFinished();
        }
    }

    @Override
    public final void onUpdate(int loadType, List<RadioStation> stations) {
    }

    @Override
    public final void onSuccess(int requestType, List<RadioStation> stations) {
        // Loading ends even for a null or empty list, and in that case the adapter's rows stay
        // unchanged.
        page.onLoadFinished();
        if (stations != null && stations.size() > 0) {
            page.topTracks = stations;
            if (stations.size() > 3) {
                page.genres = stations.subList(0, 3);
            } else {
                page.genres = stations;
            }
            page.topListAdapter.setItems(page.genres);
            page.handler.post(new DataChangeRunnable(this));
        }
    }
}
