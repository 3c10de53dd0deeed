/*
 * Takes a loaded station list, stores it in the page's albums field, then shows it through
 * genresAdapter and redraws at once. Errors and updates are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class GroupAdapterCallback implements RadioStationListCallback {
    final RadioNetFragment page;

    GroupAdapterCallback(RadioNetFragment page) {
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
        // GroupAClickListener reads albums by row position, so it must hold the list the adapter
        // shows.
        page.albums = stations;
        page.genresAdapter.setItems(page.albums);
        page.genresAdapter.notifyDataSetChanged();
    }
}
