/*
 * Receives the outcome of a heart toggle for StationDetailFragment and hands it to the fragment's
 * handler: StationFavoriteAddedRunnable on success and FavoriteErrorRunnable on failure. The
 * result string is not read.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class HeartToggleCallback implements com.galsaza.action.tidal.FavoriteCallback {
    final StationDetailFragment outer;

    HeartToggleCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(String result) {
        if (outer.handler != null) {
            outer.handler.post(new StationFavoriteAddedRunnable(this));
        }
    }

    @Override
    public final void onFailure() {
        if (outer.handler != null) {
            outer.handler.post(new FavoriteErrorRunnable(this));
        }
    }
}
