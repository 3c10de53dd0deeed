package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;

import java.util.List;

/**
 * Updates the favorite button once the favorites list has loaded.
 */
final class PlaylistLoadCallback implements ListCallback<FavoriteItem> {

    final PlayControlFragment2 fragment;
    final PlayerStatus deviceInfo;
    final StationItem station;

    PlaylistLoadCallback(PlayControlFragment2 playControlFragment2, PlayerStatus deviceStatus2,
                         StationItem stationItem) {
        this.fragment = playControlFragment2;
        this.deviceInfo = deviceStatus2;
        this.station = stationItem;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onResult(List<FavoriteItem> list, boolean z) {
        boolean isFavorite = PlayControlFragment2.containsSong(this.station.label, IHeartClient.getFavorites(this.deviceInfo.getUuid()));
        PlayControlFragment2.postFavoriteButtonState(this.fragment, isFavorite, true);
    }
}
