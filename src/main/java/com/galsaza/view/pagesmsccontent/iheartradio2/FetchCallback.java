package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.ForYouStation;

import java.util.List;
import java.util.Locale;

/** refreshes the favorite state of a station once the favorites are loaded */
final class FetchCallback implements ListCallback {
  /**
   * A dialog that exists but is already closed makes the result moot; a null dialog still
   * proceeds.
   */
  @Override
  public void onResult(List aList, boolean moreAvailable) {

    if (fragment.optionsDialog != null && !fragment.optionsDialog.isShowing()) {
      return;
    }
    boolean opEnabled = true;
    List<FavoriteItem> favorites = IHeartClient.getFavorites(fragment.sourceName);
    boolean favFound = false;
    if (favorites != null && favorites.size() != 0) {
      for (int i = 0; i < favorites.size(); i++) {
        FavoriteItem f = favorites.get(i);

        // Live stations match favorites whose type has LR or DL by id. Artist stations match
        // artist favorites by their artist seed.
        if (item.type.toUpperCase(Locale.ROOT).contains("LIVE") && (f.type.toUpperCase().contains("LR") || f.type.toUpperCase().contains("DL"))) {
          if (item.id.equals(f.id)) {
            favFound = true;
            break;
          }
        } else if (item.type.toUpperCase(Locale.ROOT).contains("ARTIST")) {
          if (f.stationType.toUpperCase(Locale.ROOT).contains("ARTIST") && item.id.equals(f.artistSeed)) {
            favFound = true;
            break;
          }
        }
      }
      // Option 8 is enabled exactly when the station is a favorite; setFavoriteEnabled gets the
      // opposite. No favorites gives option 8 off and favorite on.
      if (fragment.isActive()) {
        fragment.optionItems.get(8).hidden = favFound;
      }
      opEnabled = !favFound;
    } else {
      if (fragment.isActive()) {
        fragment.optionItems.get(8).hidden = false;
      }
    }
    fragment.setFavoriteEnabled(opEnabled);
    fragment.showOptions(fragment.container);
  }

  /**
   * On error the state set by ForYouStationListener stays.
   */
  @Override
  public void onError() {

  }

  final IHeartResultsFragment fragment;
  final ForYouStation item;

  FetchCallback(IHeartResultsFragment frag, ForYouStation st) {
    this.fragment = frag;
    this.item = st;
  }
}
