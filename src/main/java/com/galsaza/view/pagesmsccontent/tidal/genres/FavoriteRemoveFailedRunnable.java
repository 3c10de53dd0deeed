/*
 * Runs after a failed favorite-removal request. It calls showMessageOnUi with false and null, then
 * shows the sourcemanage_tidal_016 string as a toast; isFavorite and the heart stay as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteRemoveFailedRunnable implements Runnable {
    final FavoriteToggleCallback owner;

    FavoriteRemoveFailedRunnable(FavoriteToggleCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.resources.getString(R.string.sourcemanage_tidal_016));
    }
}
