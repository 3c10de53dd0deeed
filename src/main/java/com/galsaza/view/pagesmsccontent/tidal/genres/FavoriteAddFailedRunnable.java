/*
 * Runs after a failed favorite request. It calls showMessageOnUi with false and null, then shows
 * the sourcemanage_tidal_018 string as a toast; isFavorite and the heart button are left
 * unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteAddFailedRunnable implements Runnable {
    final FavoriteActionCallback owner;

    FavoriteAddFailedRunnable(FavoriteActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.resources.getString(R.string.sourcemanage_tidal_018));
    }
}
