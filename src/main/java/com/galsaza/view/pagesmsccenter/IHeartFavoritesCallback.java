/*
 * Receives the result of loading favorites and sets the favorite icon for the station in
 * favoriteInfo. It does not use the items passed in. Instead it reads the list again from
 * IHeartClient by the device uuid and matches by station label. The icon is enabled afterwards,
 * whatever the match, and an error leaves the icon as it was.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;

import java.util.List;

final class IHeartFavoritesCallback implements ListCallback<FavoriteItem> {

    final CreativePlayControlFragment fragment;
    final PlayerStatus device;
    final StationItem favoriteInfo;

    IHeartFavoritesCallback(final CreativePlayControlFragment fragment,
                          final PlayerStatus device,
                          final StationItem favoriteInfo) {
        this.fragment = fragment;
        this.device = device;
        this.favoriteInfo = favoriteInfo;
    }

    @Override
    public final void onResult(List<FavoriteItem> items, boolean isCache) {
        List<FavoriteItem> favoriteList = IHeartClient.getFavorites(device.getUuid());
        boolean isFavorite = CreativePlayControlFragment.containsFavorite(
                favoriteInfo.label, favoriteList);
        CreativePlayControlFragment.postFavoriteIcon(fragment, isFavorite, true);
    }

    @Override
    public final void onError() {
    }
}
