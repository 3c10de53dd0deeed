/*
 * Runnable that sets isFavorite from whether the fetched favorites contain the selected track. It
 * then hides the loading message and shows the options for the content view.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

import java.util.List;

final class FavoriteTrackCheckTask implements Runnable {
    final List list;
    final com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoriteTrackCheckCallback owner;

    FavoriteTrackCheckTask(com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoriteTrackCheckCallback owner, List values) {
        this.owner = owner;
        this.list = values;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean favorite;
        if (this.owner.fragment.containsSelectedTrack(this.list)) {
            favorite = true;
        } else {
            favorite = false;
        }
        // Assigned before the loading message is hidden and the options open, so the flag is
        // already set by the time showOptions runs.
        owner.fragment.isFavorite = favorite;
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
        this.owner.fragment.showOptions(this.owner.fragment.contentView);
    }
}
