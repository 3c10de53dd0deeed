/*
 * Starts the favourites request that matches the fragment's itemType. It uses the userId and
 * sessionId that setupViews loaded into deviceInfo and sends the result to contentCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.TidalApi;

final class ContentRequestRunnable implements Runnable {
    final TidalTracksFragment fragment;

    ContentRequestRunnable(TidalTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Playlists fetch 20 items with 320x214 images, albums fetch 100 at 160x160, and artists
        // fetch 100 at 320x214. Any other type sends no request, so isFavorite stays as it was.
        if (this.fragment.itemType.equals("playlists")) {
            TidalApi.getUserFavoritesPage(this.fragment.deviceInfo.userId, "playlists", this.fragment.deviceInfo.sessionId, "320x214", 20, this.fragment.contentCallback);
            return;
        }

        if (this.fragment.itemType.equals("albums")) {
            TidalApi.getFavoriteTracks(this.fragment.deviceInfo.userId, "albums", this.fragment.deviceInfo.sessionId, "160x160", 100, this.fragment.contentCallback);
            return;
        }

        if (this.fragment.itemType.equals("artists")) {
            TidalApi.getFavoriteTracks(this.fragment.deviceInfo.userId, "artists", this.fragment.deviceInfo.sessionId, "320x214", 100, this.fragment.contentCallback);
        }
    }
}
