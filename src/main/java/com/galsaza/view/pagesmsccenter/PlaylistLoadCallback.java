/*
 * Callback run when the radio favorites list finishes loading. It decides whether the current
 * station is a favorite and posts the favorite button's state to the fragment.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;

import java.util.List;

final class PlaylistLoadCallback implements ListCallback<FavoriteItem> {

    final DefaultPlayControlFragment fragment;
    final PlayerStatus deviceInfo;
    final StationItem station;

    PlaylistLoadCallback(DefaultPlayControlFragment fragment, PlayerStatus deviceInfo,
                         StationItem stationItem) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
        this.station = stationItem;
    }

    /**
     * Errors are ignored, so the favorite button keeps whatever state it had before.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onResult(List<FavoriteItem> list, boolean z) {
        // The list passed in and the flag are not used; the favorites come from
        // IHeartClient.getFavorites for the captured device's uuid, and the station label is
        // matched against them.
        boolean isFavorite = DefaultPlayControlFragment.containsSong(this.station.label, IHeartClient.getFavorites(this.deviceInfo.getUuid()));
        // The button is always enabled here, since the lookup has finished.
        DefaultPlayControlFragment.postFavoriteButtonState(this.fragment, isFavorite, true);
    }
}
