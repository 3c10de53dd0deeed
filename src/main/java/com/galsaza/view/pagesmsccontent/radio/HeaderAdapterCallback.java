/*
 * Takes a loaded station list, stores it in the page's artists field and shows it through
 * albumsAdapter, but only while the page handler is non-null. Errors and updates are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class HeaderAdapterCallback implements RadioStationListCallback {
    final RadioNetFragment page;

    HeaderAdapterCallback(RadioNetFragment page) {
        this.page = page;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onUpdate(int loadType, List<RadioStation> stations) {
    }

    @Override
    public final void onSuccess(int loadType, List<RadioStation> stations) {

        // If handler is null, the result is dropped and the adapter keeps its old data.
        if (page.handler != null) {
            // Setting artists together with the adapter keeps GroupBClickListener's positions in
            // step with the rows shown.
            page.artists = stations;
            page.albumsAdapter.setItems(page.artists);
            page.albumsAdapter.notifyDataSetChanged();
        }
    }
}
