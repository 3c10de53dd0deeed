/*
 * Runnable that checks whether the selected track or the album is among the loaded favorites and
 * stores the answer in isFavorite. It then hides the loading message and opens the options for the
 * content view.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.app.WAApplication;

import java.util.List;

final class FavoritesListTask implements Runnable {
    final FavoritesCallback callback;
    final List list;

    FavoritesListTask(FavoritesCallback owner, List values) {
        this.callback = owner;
        this.list = values;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean favorite;
        // showingTracks selects the check: the current track when true, the current album when
        // false.
        if (this.callback.fragment.showingTracks) {
            favorite = AlbumDetailFragment.containsCurrentTrack(this.callback.fragment, this.list);
        } else {
            favorite = AlbumDetailFragment.containsCurrentAlbum(this.callback.fragment, this.list);
        }
        if (favorite) {
            this.callback.fragment.isFavorite = true;
        } else {
            this.callback.fragment.isFavorite = false;
        }
        WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
        this.callback.fragment.showOptions(this.callback.fragment.contentView);
    }
}
