/*
 * Takes a loaded station list, stores it in the page's languages field, then shows it through
 * countriesAdapter and redraws at once. Errors and updates are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class FooterAdapterCallback implements RadioStationListCallback {
    final RadioNetFragment page;

    FooterAdapterCallback(RadioNetFragment page) {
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
        // GroupCClickListener reads languages by row position, so it must hold the list the
        // adapter shows.
        page.languages = stations;
        page.countriesAdapter.setItems(page.languages);
        page.countriesAdapter.notifyDataSetChanged();
    }
}
