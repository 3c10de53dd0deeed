/*
 * Opens the options menu for a live station row in IHeartLiveFragment. Every row is converted to a
 * StationItem, so the menu works on the whole list with the tapped position selected. Option nine
 * is set from a feature flag, and option eight and the favorite toggle are set from the cached
 * favorites. A favorites reload then runs LiveStationsLoadCallback, which repeats the same check
 * and shows the options again, so the menu first appears from cached data and is refreshed when
 * the load returns.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.adapter2.OnItemClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.LiveRadio;
import com.galsaza.model.m.a.StationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StationItemSelectListener implements OnItemClickListener<LiveRadio> {
    StationItemSelectListener(IHeartLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int position, List<LiveRadio> items) {
        List<AlbumInfo> itemlist = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            AlbumInfo element = StationItem.fromLive(items.get(index));
            itemlist.add(element);
        }

        fragment.showSongs(itemlist, position);
        if (fragment.isActive()) {
            // Option nine is hidden whenever config.FeatureFlags.enabled is false.
            fragment.optionItems.get(9).hidden = !config.FeatureFlags.enabled;
        }
        LiveRadio selectedItem = items.get(position);
        boolean flag = true;
        List<FavoriteItem> favItems = IHeartClient.getFavorites(fragment.sourceName);
        // With no cached favorites no match is possible, so option eight is shown and the toggle
        // stays enabled.
        if (favItems == null || favItems.size() == 0)
        {
            if (fragment.isActive()) {
                fragment.optionItems.get(8).hidden = false;
            }
        }
        else {
            boolean found = false;
            for (int index1 = 0; index1 < favItems.size(); index1++) {
                FavoriteItem element = favItems.get(index1);
                if (!selectedItem.responseType.toUpperCase(Locale.ROOT).contains("LIVE") || !element.type.toUpperCase().contains("LR") || !selectedItem.id.equals(element.id)) {
                    continue;
                }

                found = true;
                break;
            }
            if (fragment.isActive()) {
                fragment.optionItems.get(8).hidden = found;
            }
            // flag becomes false exactly when a match is found, which disables the favorite
            // toggle.
            if (found) {
                flag = false;
            }
            else {
                flag = true;
            }
        }
        fragment.setFavoriteEnabled(flag);
        IHeartClient.loadFavorites(fragment.sourceName, false, new LiveStationsLoadCallback(fragment, selectedItem));
        fragment.showOptions(fragment.contentLayout);
    }

    final IHeartLiveFragment fragment;
}
