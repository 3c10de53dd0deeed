/*
 * Decides, after a favorites load finishes, whether the current playlist is a favorite and updates
 * the icon. onResult reads the favorites that IHeartClient returns for the station's uuid rather
 * than using its list argument, matches the playlist label with checkFavoriteContains, and posts
 * the icon with the button enabled. onError changes nothing.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;

import java.util.List;

final class CollectionLoadCallback implements ListCallback<FavoriteItem> {
    final PlayControlFragment owner;
    final PlayerStatus station;
    final StationItem playlist;

    CollectionLoadCallback(PlayControlFragment playControlFragment, PlayerStatus station, StationItem stationItem) {
        this.owner = playControlFragment;
        this.station = station;
        this.playlist = stationItem;
    }

    @Override
    public final void onResult(List<FavoriteItem> list, boolean z) {
        // The uuid of the status captured at construction is used, so a later switch of the active
        // player does not change which list is checked.
        List<FavoriteItem> favorites = IHeartClient.getFavorites(this.station.getUuid());
        boolean isFavorite = PlayControlFragment.checkFavoriteContains(this.playlist.label, favorites);
        PlayControlFragment.postFavoriteIcon(this.owner, isFavorite, true);
    }

    @Override
    public final void onError() {
    }
}
