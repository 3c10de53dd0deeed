/*
 * Runs after favorites are reloaded for a live station's options menu in IHeartLiveFragment. It
 * repeats, against the fresh list, the favorite check that StationItemSelectListener did before
 * the load. The result sets option eight's hidden flag and the favorite toggle, then shows the
 * options again over contentLayout.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.LiveRadio;

import java.util.List;
import java.util.Locale;

final class LiveStationsLoadCallback implements ListCallback {
    LiveStationsLoadCallback(IHeartLiveFragment fragment, LiveRadio radio) {
        this.fragment = fragment;
        station = radio;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List list, boolean isLoading) {
        // A dialog that exists but is closed stops here, so a late reply does not reopen it.
        if (fragment.optionsDialog != null && !fragment.optionsDialog.isShowing()) {
            return;
        }

        boolean favEnabled = true;
        List<FavoriteItem> esits = IHeartClient.getFavorites(fragment.sourceName);
        if (esits == null || esits.size() == 0)
        {
            if (fragment.isActive()) {
                fragment.optionItems.get(8).hidden = false;
            }
        }
        else {
            boolean found = false;
            for (int index = 0; index < esits.size(); index++) {
                FavoriteItem element = esits.get(index);
                // A favorite matches only when the station's responseType contains LIVE, the
                // favorite's type contains LR and the ids are equal; for example, a LIVE station
                // with id 42 matches an LR favorite with id 42.
                if (!station.responseType.toUpperCase(Locale.ROOT).contains("LIVE") || !element.type.toUpperCase().contains("LR") || !station.id.equals(element.id)) {
                    continue;
                }

                found = true;
                break;
            }
            if (fragment.isActive()) {
                // Option eight is hidden when the station is already a favorite; it is shown
                // otherwise, including when there are no favorites at all.
                fragment.optionItems.get(8).hidden = found;
            }
            if (found) {
                favEnabled = false;
            }
        }
        fragment.setFavoriteEnabled(favEnabled);
        fragment.showOptions(fragment.contentLayout);
    }

    final IHeartLiveFragment fragment;
    final LiveRadio          station;
}
