/*
 * Handles the more-action on a station. It passes the stations to showSongs, sets option
 * visibility from the login flag and the cached favorites, and shows the options dialog at once.
 * It then reloads favorites, and FetchCallback repeats the same matching on the fresh list.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.adapter2.OnItemClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.ForYouStation;
import com.galsaza.model.m.a.StationItem;

import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** listener for the item actions of the adapter */
final class ForYouStationListener implements OnItemClickListener<ForYouStation> {
  @Override
  public void onItemAction(int position, List<ForYouStation> items) {
    // Every item is converted, not only the tapped one, so showSongs gets the full list plus the
    // tapped index; three stations and position 1 give three AlbumInfo entries and index 1.
    List<AlbumInfo> merged = new ArrayList<AlbumInfo>();
    for (int i = 0; i < items.size(); i++) {
      ForYouStation src = items.get(i);
      AlbumInfo it = StationItem.fromSource(src);
      merged.add(it);
    }

    fragment.showSongs(merged, position);

    // Option 9 is enabled only when RuntimeConfig.loggedIn is false.
    boolean stationAddEnabled = !RuntimeConfig.loggedIn;
    if (fragment.isActive()) {
      fragment.optionItems.get(9).hidden = stationAddEnabled;
    }

    final ForYouStation item = items.get(position);

    boolean opEnabled = true;

    List<FavoriteItem> favs = IHeartClient.getFavorites(fragment.sourceName);
    boolean favFound = false;
    if (favs != null && favs.size() != 0) {
      for (int i = 0; i < favs.size(); i++) {
        FavoriteItem f = favs.get(i);

        // Live stations match favorites whose type contains LR or DL by id; artist stations match
        // artist-station favorites by artistSeed. The first match ends the loop.
        if (item.type.toUpperCase(Locale.ROOT).contains("LIVE") && (f.type.toUpperCase().contains("LR") || f.type.toUpperCase().contains("DL"))) {

          if (item.id.equals(f.id)) {

            favFound = true;
            break;
          }
        } else if (item.type.toUpperCase(Locale.ROOT).contains("ARTIST") && f.stationType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
          if (item.id.equals(f.artistSeed)) {
            favFound = true;
            break;
          }
        }
      }
      if (fragment.isActive()) {
        fragment.optionItems.get(8).hidden = favFound;
      }
      // A found favorite hides option 8 and disables the favorite action; with no cached favorites
      // option 8 stays visible and the action stays enabled.
      opEnabled = !favFound;
    } else if (fragment.isActive()) {
      fragment.optionItems.get(8).hidden = false;
    }
    fragment.setFavoriteEnabled(opEnabled);

    // The cached list above gives the dialog a state right away; this reload lets FetchCallback
    // correct it once fresh favorites arrive.
    IHeartClient.loadFavorites(fragment.sourceName, false,
        new FetchCallback(fragment, item));

    fragment.showOptions(fragment.container);
  }

  final IHeartResultsFragment fragment;

  ForYouStationListener(IHeartResultsFragment frag) {
    this.fragment = frag;
  }
}
