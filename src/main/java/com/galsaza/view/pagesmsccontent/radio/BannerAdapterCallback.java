/*
 * Takes a loaded station list, stores it in the page's cities field, then hands it to
 * languagesAdapter and redraws at once. Errors and intermediate updates are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class BannerAdapterCallback implements RadioStationListCallback {
    final RadioNetFragment page;

    BannerAdapterCallback(RadioNetFragment page) {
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
        // GroupDClickListener reads cities by row position, so it must hold the list the adapter
        // shows.
        page.cities = stations;
        page.languagesAdapter.setItems(page.cities);
        page.languagesAdapter.notifyDataSetChanged();
    }
}
