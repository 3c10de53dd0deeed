package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

/**
 * Only onUpdate carries data here; onSuccess results are ignored.
 */
final class RefreshCallback implements RadioStationListCallback {

    final RadioNetFragment page;

    RefreshCallback(RadioNetFragment page) {
        this.page = page;
    }

    @Override
    public final void onError() {
        // An error ends loading and leaves podcasts and editorPicks as they were.
        page.onLoadFinished();
    }

    @Override
    public final void onSuccess(int loadType, List<RadioStation> stations) {
    }

    @Override
    public final void onUpdate(int loadType, List<RadioStation> stations) {

        // Called first, so null or empty updates still end loading.
        page.onLoadFinished();

        // If we have a non-empty stations list then update the
        // page adapters
        if (stations != null && stations.size() > 0) {

            page.podcasts = stations;

            if (stations.size() > 3) {
                // limit to just top 3
                page.editorPicks = stations.subList(0, 3);
            } else {
                // otherwise just display all of them
                page.editorPicks = stations;
            }

            // update adapters
            page.podcastsAdapter.setItems(page.editorPicks);
            // Notified directly here, unlike FirstPageCallback, which posts its refresh.
            page.podcastsAdapter.notifyDataSetChanged();
        }
    }
}
