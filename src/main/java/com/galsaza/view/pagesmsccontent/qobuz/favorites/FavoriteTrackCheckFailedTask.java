/*
 * Runnable for a failed favorites check. It marks the selected track as not a favorite, hides the
 * loading message and shows the options for the content view.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

final class FavoriteTrackCheckFailedTask implements Runnable {
    final FavoriteTrackCheckCallback owner;

    FavoriteTrackCheckFailedTask(FavoriteTrackCheckCallback owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        owner.fragment.isFavorite = false;
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
        this.owner.fragment.showOptions(this.owner.fragment.contentView);
    }
}
